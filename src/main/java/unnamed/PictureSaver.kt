/*
 * Copies a stored file into the shared pictures collection through MediaStore. It first inserts a
 * row with the file's name, a MIME type built from its extension and a Pictures/wallhavend folder,
 * then streams the file's bytes into the returned Uri.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/** Saves a copy of a stored wallpaper to the device's shared pictures. */
class PictureSaver(private val context: Context) {
    fun save(file: File?) {
        // A null file is ignored, as happens when no stored wallpaper matches the requested id.
        file ?: return
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/" + file.extension)
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/wallhavend")
        }
        val resolver = context.contentResolver
        // If insert returns a null Uri, the method ends without writing anything.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        resolver.openOutputStream(uri)?.use { output -> file.inputStream().use { it.copyTo(output) } }
    }
}

/*
 * Downloads each request's image into filesDir/wallpapers as <id>.<ext> and records its page
 * address in a separate preferences file keyed by id. files and pageUrl read both of these back.
 */
package unnamed

import android.content.Context
import java.io.File
import java.net.URL

/** Stores downloaded wallpapers as <id>.<ext> in the app's files, remembering each page address. */
class WallpaperDownloader(context: Context) {
    private val dir = File(context.filesDir, "wallpapers")
    private val pages = context.getSharedPreferences("wallpaper_pages", Context.MODE_PRIVATE)

    /**
     * Any failure from the network or the disk comes back as a failed Result instead of being
     * thrown.
     */
    fun download(request: DownloadRequest): Result<File> = runCatching {
        dir.mkdirs()
        // The extension is whatever follows the last dot of the source path, so a path ending in
        // abc.png gives <id>.png.
        val file = File(dir, request.id + "." + request.path.substringAfterLast('.'))
        URL(request.path).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        // The page address is recorded only after the copy has finished.
        pages.edit().putString(request.id, request.url).apply()
        file
    }

    /** Stored wallpapers, newest first. */
    fun files(): List<File> = dir.listFiles().orEmpty().sortedByDescending { it.lastModified() }

    fun pageUrl(file: File): String? = pages.getString(file.nameWithoutExtension, null)
}

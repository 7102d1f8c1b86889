/*
 * Finds stored wallpapers by file name without extension and acts on them. apply asks
 * WallpaperService to set one, and remove deletes it and drops its absolute path from the state's
 * paths. block first saves the id into the excluded ids and then removes the file.
 */
package unnamed

import android.content.Context
import android.content.Intent
import java.io.File
import xyz.lorvevik.wallhavend.domain.service.WallpaperService

/** Owner of the preview action row: finds stored wallpapers by id and applies, removes or blocks them. */
class StoredWallpapers(
    private val downloader: WallpaperDownloader,
    private val stateRepository: StateRepository,
    private val settingsRepository: SettingsRepository
) {
    /** The wallpaper shown now, else the newest stored one. */
    fun current(): File? =
        stateRepository.state.value.path?.let(::File)?.takeIf(File::exists) ?: downloader.files().firstOrNull()

    /**
     * Files are listed newest first, so if two files share an id with different extensions, the
     * newer one wins.
     */
    fun file(id: String): File? = downloader.files().firstOrNull { it.nameWithoutExtension == id }

    fun apply(context: Context, id: String) {
        // When no file has the id, the path extra is null.
        context.startService(
            Intent(context, WallpaperService::class.java)
                .setAction("xyz.lorvevik.wallhavend.APPLY_PATH")
                .putExtra("path", file(id)?.absolutePath)
        )
    }

    fun remove(id: String) {
        val file = file(id) ?: return
        file.delete()
        // Paths are matched by absolute path, and a path that isn't in the list leaves the list
        // unchanged.
        stateRepository.updateState { it.copy(paths = it.paths - file.absolutePath) }
    }

    fun block(id: String) {
        // The edit goes to a copy, so the object config publishes doesn't change before save
        // stores and publishes the copy.
        settingsRepository.save(settingsRepository.config.value.copy().apply { excludedIds.add(id) })
        remove(id)
    }
}

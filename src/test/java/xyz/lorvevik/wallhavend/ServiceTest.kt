/*
 * Drives WallpaperService through onStartCommand and the intents its notification and screen send,
 * against the test search server. Each test waits with await for the state the service publishes,
 * then checks the stored files in the wallpapers folder, WallpaperManager's bitmaps, the
 * notification and the recorded queries. network() decides whether the service downloads or rolls.
 */
package xyz.lorvevik.wallhavend

import android.app.NotificationManager
import android.app.WallpaperManager
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppState
import unnamed.FitMode
import unnamed.ServiceError
import unnamed.SortMode
import xyz.lorvevik.wallhavend.domain.model.AppSettings

/** The service's jobs, driven by their intents. */
@RunWith(RobolectricTestRunner::class)
class ServiceTest : AppTest() {
    private val state: AppState get() = app.stateRepository.state.value
    private val dir get() = File(app.filesDir, "wallpapers")

    /**
     * Saves the current config with the change applied; the running service reacts to each save,
     * as the first test shows.
     */
    private fun settings(change: AppSettings.() -> Unit) =
        app.settingsRepository.save(app.settingsRepository.config.value.copy().apply(change))

    private fun notificationText() = shadowOf(
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
    ).contentText.toString()

    private fun wallpaper(which: Int) = shadowOf(WallpaperManager.getInstance(app)).getBitmap(which)

    /**
     * Writes each name into the wallpapers folder with a PNG fetched from the server's image
     * route, so a roll or an apply has image files without a search; returns the paths in the
     * order given.
     */
    private fun storeFiles(vararg names: String) = names.map { name ->
        File(dir.apply { mkdirs() }, name).apply { writeBytes(URL(server.url() + "/full/wp1.png").readBytes()) }.path
    }

    @Test
    fun startPostsTheNotificationAndEachConfigChangeDownloads() {
        settings { sortMode = SortMode.DATE_ADDED }
        val service = startService()
        val foreground = shadowOf(service).lastForegroundNotification
        assertEquals("Never updated", shadowOf(foreground).contentText)
        assertEquals(listOf("Download now", "Stop"), foreground.actions.map { it.title.toString() })
        assertTrue(state.running)
        await("the first download") { state.path != null && notificationText().startsWith("Last updated") }

        settings { query = "nature" }
        // Saving a new query sets off a second download, which adds a second stored path and a
        // second search.
        await("a second download") { state.paths.size == 2 }
        assertEquals(2, server.queries.size)
    }

    @Test
    fun offlineOrWifiOnlyRollsAndUpdateNowDownloadsAnyway() {
        settings { wifiOnly = true }
        // Wi-Fi is required but the network has none, so the start rolls to a, the first stored
        // file, and sends no search.
        network(validated = true, wifi = false)
        val (a, b) = storeFiles("a.png", "b.png")
        val service = startService()
        await("a roll") { state.path == a }
        assertTrue(server.queries.isEmpty())

        service.send("xyz.lorvevik.wallhavend.UPDATE_NOW")
        // UPDATE_NOW downloads despite the Wi-Fi rule, giving a path that is neither stored file.
        await("the forced download") { state.time != null && state.path != a && state.path != b }
        assertEquals(1, server.queries.size)
    }

    @Test
    fun downloadSendsTheSearchSetsTheWallpaperAndPrunesPastKeep() {
        settings {
            // With keep 1 only the new download stays. Removing PEOPLE turns the categories flags
            // to 110, in the server's general, anime, people order.
            keep = 1; fitMode = FitMode.LOCK; sortMode = SortMode.TOPLIST; matchResolution = false
            categories.remove(unnamed.Category.PEOPLE)
        }
        storeFiles("old.png")
        startService()
        await("the download") { state.time != null }
        val query = server.queries.single()
        assertEquals("110", query["categories"])
        assertEquals("100", query["purity"])
        // Ratios are still sent although matchResolution is false, which only drops resolutions.
        assertEquals("10x16", query["ratios"])
        assertEquals("toplist", query["sorting"])
        assertEquals("1M", query["topRange"])
        assertNull(query["resolutions"])
        assertNotNull(wallpaper(WallpaperManager.FLAG_LOCK))
        // FitMode.LOCK sets only the lock screen.
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM))
        assertEquals(listOf(state.path), dir.listFiles()!!.map { it.path })
        assertEquals(state.path, app.settingsRepository.path)
        assertEquals(state.time, app.settingsRepository.time)
    }

    @Test
    fun errorsAreShownAndClearedAfterFiveSeconds() {
        startService()
        // A wrong key draws the server's 401, reported as InvalidApiKey.
        settings { apiKey = "wrong" }
        await("the key error") { state.error == ServiceError.InvalidApiKey }
        // No entry carries this tag, so the search is answered but comes back empty.
        settings { apiKey = API_KEY; query = "nothing-tagged-so" }
        await("no matches") { state.error == ServiceError.NoMatches }
        settings { query = ""; categories.clear() }
        await("no wallpapers") { state.error == ServiceError.NoWallpapers }
        // The server's only 400 is for an atleast that is not digits x digits, so primaryFilter
        // big must reach the search as atleast.
        settings { categories.add(unnamed.Category.GENERAL); primaryFilter = "big" }
        await("the HTTP error") { state.error == ServiceError.Http(400) }
        // With the server stopped the connection fails, which gives ServiceError.Failed.
        server.stop()
        settings { primaryFilter = "" }
        await("the failure") { state.error is ServiceError.Failed }
        val shown = System.currentTimeMillis()
        await("the error to clear") { state.error == null }
        // Timed from when the last error was seen, so it clears about five seconds after it is
        // shown.
        assertTrue(System.currentTimeMillis() - shown in 4_000..6_000)
    }

    @Test
    fun rollTakesTheNextStoredFileAndWraps() {
        // Without a validated network the start downloads nothing, and with no stored files a roll
        // leaves the path null. The sleep gives the roll time to run, since there is no change to
        // await.
        network(validated = false, wifi = false)
        val service = startService()
        service.send("xyz.lorvevik.wallhavend.ROLL_NOW")
        Thread.sleep(300)
        assertNull(state.path)

        val (a, b, c) = storeFiles("a.png", "b.png", "c.png")
        service.send("xyz.lorvevik.wallhavend.ROLL_NOW")
        await("a roll to a") { state.path == a }
        service.send("xyz.lorvevik.wallhavend.APPLY_PATH", c)
        await("c applied") { state.path == c }
        // Rolling on from c, the last file by name, wraps to a, and b is left in place.
        service.send("xyz.lorvevik.wallhavend.ROLL_NOW")
        await("the wrap to a") { state.path == a && state.name == c }
        assertTrue(b in dir.listFiles()!!.map { it.path })
    }

    @Test
    fun applyPathSetsAStoredFileAndIgnoresAMissingOne() {
        network(validated = false, wifi = false)
        val (a) = storeFiles("a.png")
        val service = startService()
        await("the start's roll") { state.path == a }
        // A path with no file is ignored, so after the sleep a stays set, both as the wallpaper
        // and as the saved path.
        service.send("xyz.lorvevik.wallhavend.APPLY_PATH", File(dir, "gone.png").path)
        Thread.sleep(300)
        assertEquals(a, state.path)
        assertNotNull(wallpaper(WallpaperManager.FLAG_SYSTEM))
        assertEquals(a, app.settingsRepository.path)
    }

    @Test
    fun stopLeavesTheForegroundAndDestroySetsNotRunning() {
        network(validated = false, wifi = false)
        val service = startService()
        service.send("xyz.lorvevik.wallhavend.STOP")
        await("the stop") { shadowOf(service).isStoppedBySelf }
        assertTrue(shadowOf(service).isForegroundStopped)
        // onDestroy is called directly, because stopSelf under Robolectric only records the stop.
        service.onDestroy()
        assertFalse(state.running)
    }
}

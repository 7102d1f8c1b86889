/*
 * Opens MainActivity over a file downloaded from the test server and clicks its preview actions,
 * tabs, settings fields and footer links by their visible text. It checks the intents Robolectric
 * records, the files, the state and the saved settings.
 */
package xyz.lorvevik.wallhavend

import android.app.WallpaperManager
import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DownloadRequest
import unnamed.SortMode

/** The preview action row and the settings screen, clicked as MainActivity shows them. */
@RunWith(RobolectricTestRunner::class)
class UiTest : AppTest() {
    private lateinit var file: File

    /**
     * wp8 at 1600x2560 is one of the server's entries, downloaded so the preview has a file to act
     * on. Reading nextStartedService here consumes the plain start the activity sent, so later
     * reads see only the intents the clicks cause.
     */
    private fun launch(): MainActivity {
        val url = server.url()
        file = app.downloader.download(DownloadRequest("wp8", "$url/w/wp8", "$url/full/wp8.png", "1600x2560", "image/png"))
            .getOrThrow()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .also { assertEquals(null, shadowOf(app).nextStartedService.action) }
    }

    private fun MainActivity.views(): List<View> = all(window.decorView)

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns the first TextView whose text equals the string exactly; Buttons and CheckBoxes
     * count, and a missing text throws NoSuchElementException.
     */
    private fun MainActivity.find(text: String) =
        views().first { it is TextView && it.text.toString() == text } as TextView

    private fun MainActivity.has(text: String) = views().any { it is TextView && it.text.toString() == text }

    /**
     * Finds the field by its content description and fires IME_ACTION_DONE, since the field hands
     * its text on only at an editor action.
     */
    private fun MainActivity.type(label: String, text: String) =
        views().filterIsInstance<EditText>().first { it.contentDescription == label }.run { setText(text); onEditorAction(EditorInfo.IME_ACTION_DONE) }

    private val config get() = app.settingsRepository.config.value

    @Test
    fun applySetsTheShownFileAsWallpaper() {
        launch().find("Apply").performClick()
        val intent = shadowOf(app).nextStartedService
        assertEquals(file.path, intent.getStringExtra("path"))
        // Robolectric only records the intent, so the test starts the service with it to see the
        // file applied.
        startService(intent)
        await("the wallpaper") { app.stateRepository.state.value.path == file.path }
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun saveCopiesTheFileToSharedPictures() {
        val copy = ByteArrayOutputStream()
        // The shadow resolver's first insert yields id 1 under the images URI, so this stream
        // receives what Save writes.
        shadowOf(app.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), copy)
        launch().find("Save").performClick()
        @Suppress("DEPRECATION")
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals("wp8.png", insert.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assertTrue(copy.toByteArray().contentEquals(file.readBytes()))
    }

    @Test
    fun removeDeletesTheFileAndTheRowGoes() {
        val activity = launch()
        // Gives the state a paths list holding the file, so Remove has an entry to take out;
        // afterwards the action row is gone.
        app.stateRepository.updateState { it.copy(paths = listOf(file.path)) }
        activity.find("Remove").performClick()
        assertFalse(file.exists())
        assertTrue(app.stateRepository.state.value.paths.isEmpty())
        assertFalse(activity.has("Apply"))
    }

    @Test
    fun blockExcludesTheIdAndRemovesTheFile() {
        val activity = launch()
        // Block both excludes wp8 and deletes its file, and the row disappears.
        activity.find("Block").performClick()
        assertEquals(setOf("wp8"), config.excludedIds)
        assertFalse(file.exists())
        assertFalse(activity.has("Block"))
    }

    @Test
    fun openInBrowserViewsTheWallpaperPage() {
        launch().find("Open in browser").performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(server.url() + "/w/wp8", intent.dataString)
    }

    @Test
    fun aTabClickShowsItsSection() {
        val activity = launch()
        // General starts selected; Filters then shows the blocked ids field and hides General's
        // Tags field.
        assertTrue(activity.find("General").isSelected)
        activity.find("Filters").performClick()
        assertTrue(activity.find("Filters").isSelected)
        assertTrue(activity.has("Blocked wallpaper ids"))
        assertFalse(activity.has("Tags"))
    }

    @Test
    fun eachSectionSavesItsChangesIntoTheSettings() {
        val activity = launch()
        activity.type("Tags", "cats dogs")
        // Each field or option saves as soon as it is typed or clicked, and each option label
        // names the value that clicking it chooses.
        activity.find("Wi-Fi only").performClick()
        activity.type("Wallpapers to keep", "3")
        activity.find("Apply to: LOCK").performClick()
        activity.find("Download now").performClick()
        assertEquals("xyz.lorvevik.wallhavend.UPDATE_NOW", shadowOf(app).nextStartedService.action)
        activity.find("Search").performClick()
        activity.find("Sorting: TOPLIST").performClick()
        activity.find("Purity: SKETCHY").performClick()
        activity.find("Filters").performClick()
        activity.type("Blocked wallpaper ids", "wp1, wp2")

        val saved = config
        assertEquals("cats dogs", saved.query)
        assertTrue(saved.wifiOnly)
        assertEquals(3, saved.keep)
        assertEquals(unnamed.FitMode.LOCK, saved.fitMode)
        assertEquals(SortMode.TOPLIST, saved.sortMode)
        // Choosing SKETCHY adds it to SFW, which is already chosen, instead of replacing it.
        assertEquals(setOf(unnamed.Purity.SFW, unnamed.Purity.SKETCHY), saved.purities)
        // The typed text is split at the comma and trimmed into the set.
        assertEquals(setOf("wp1", "wp2"), saved.excludedIds)
    }

    @Test
    fun footerLinksOpenTheirAddresses() {
        val activity = launch()
        // Each click queues one activity intent, read in order; the final null shows that nothing
        // else was started.
        activity.find("Powered by wallhaven.cc").performClick()
        assertEquals("https://wallhaven.cc", shadowOf(app).nextStartedActivity.dataString)
        activity.find("Report a bug").performClick()
        assertEquals("mailto:bugs@lorvevik.xyz", shadowOf(app).nextStartedActivity.dataString)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

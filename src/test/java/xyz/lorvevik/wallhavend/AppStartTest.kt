/*
 * Launches MainActivity as the launcher would, starts the service its setup asked for and waits
 * until a download has stored a path. It then gathers the text of every TextView in the window and
 * checks the screen's labels, the notification's text and the foreground notification id.
 */
package xyz.lorvevik.wallhavend

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app as the launcher does and prints what the screen shows and what the service did. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun appStartsShowsItsScreenAndTheServiceDownloads() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // shadowOf(app).nextStartedService gives back the intent the activity's setup sent;
        // Robolectric only records it, so the test starts the service itself.
        val service = startService(shadowOf(app).nextStartedService)
        await("the first download") { app.stateRepository.state.value.path != null }
        activity.pause().resume()

        val texts = texts(activity.get().window.decorView)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        println("Screen: " + texts.joinToString(" | "))
        println("Service: state " + app.stateRepository.state.value)
        println("Service: notification '" + shadowOf(notification).contentTitle + "': " + shadowOf(notification).contentText)

        for (label in listOf("Apply", "Save", "Remove", "Block", "Open in browser", "General", "Search", "Filters",
                "Powered by wallhaven.cc", "Report a bug")) {
            assertTrue("$label shown", label in texts)
        }
        assertTrue(shadowOf(notification).contentText.startsWith("Last updated"))
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
    }

    /**
     * Collects depth-first; only TextViews give text, and buttons count because Button is a
     * TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

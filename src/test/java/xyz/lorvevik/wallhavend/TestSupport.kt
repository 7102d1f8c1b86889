/*
 * Sets up every Robolectric test. Before each test it starts a SearchServer of 40 entries, 8 to a
 * page, points the app at it through the wallhavend.api.url property and reports a validated Wi-Fi
 * network. After each test it destroys the services it started and stops the server.
 */
package xyz.lorvevik.wallhavend

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.SearchServer
import xyz.lorvevik.wallhavend.domain.service.WallpaperService

const val API_KEY = "secret"

/** Starts the stand-in search server for each test and points the app at it. */
abstract class AppTest {
    lateinit var server: SearchServer
    val app: App get() = RuntimeEnvironment.getApplication() as App
    /**
     * Holds each controller that startService builds, so stopAll can destroy the services.
     */
    private val services = mutableListOf<ServiceController<WallpaperService>>()

    @Before
    fun startServer() {
        server = SearchServer(40, 8, API_KEY)
        System.setProperty("wallhavend.api.url", server.url())
        network(validated = true, wifi = true)
    }

    @After
    fun stopAll() {
        services.forEach { it.destroy() }
        server.stop()
    }

    fun network(validated: Boolean, wifi: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (validated) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        if (wifi) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // INTERNET is always set, while VALIDATED and the Wi-Fi transport follow the flags; the
        // service tests use these to choose between a download and a roll.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Creates the service and hands it the intent, as the host does. */
    fun startService(intent: Intent = Intent(app, WallpaperService::class.java)): WallpaperService =
        Robolectric.buildService(WallpaperService::class.java, intent).also { services += it }
            .create().startCommand(0, services.size).get()

    /** Hands a further intent to a service already running. */
    fun WallpaperService.send(action: String, path: String? = null) {
        // Calls onStartCommand on the same instance, bypassing the controller; the path extra is
        // put even when it is null.
        onStartCommand(Intent(app, WallpaperService::class.java).setAction(action).putExtra("path", path), 0, 9)
    }

    fun await(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // check throws IllegalStateException carrying the last state, which shows how far the
            // service got.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: " + app.stateRepository.state.value }
            // Robolectric's main looper runs posted work only when idled, so each pass idles it
            // before sleeping.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

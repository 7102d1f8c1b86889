/*
 * Runs a foreground service that keeps the device wallpaper fed from Wallhaven downloads or from a
 * pool of stored files. onStartCommand either handles a one-off action (roll, forced update, apply
 * a path, stop) or starts one collector on the settings flow that re-runs updateNetworkState on
 * every config change. updateNetworkState picks between rolling to the next stored file and
 * downloading a new one, and both paths end in setStreamFromFile. The outcome is written to
 * StateRepository, saved through SettingsRepository and shown by re-posting notification 1. All
 * work runs on one IO scope that onDestroy cancels.
 */
package xyz.lorvevik.wallhavend.domain.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.WallpaperManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import unnamed.AppState
import unnamed.FitMode
import unnamed.HttpStatusException
import unnamed.InvalidApiKeyException
import unnamed.NoWallpapersException
import unnamed.QueryParams
import unnamed.SUPPORTED_RATIOS
import unnamed.SearchConfig
import unnamed.ServiceError
import unnamed.SettingsRepository
import unnamed.StateRepository
import unnamed.WallpaperDownloader
import unnamed.WallpaperRepository
import xyz.lorvevik.wallhavend.MainActivity
import xyz.lorvevik.wallhavend.R

@AndroidEntryPoint(Service::class)
class WallpaperService : Hilt_WallpaperService() {
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var wallhavenRepository: WallpaperRepository
    @Inject lateinit var fileManager: WallpaperDownloader
    @Inject lateinit var stateRepository: StateRepository

    private var configJob: Job? = null
    private var clearErrorJob: Job? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the collector or other pending work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Marks the state as not running before the scope is cancelled, so observers see the stop even
     * though in-flight jobs are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()

        updateState {
            it.copy(running = false)
        }

        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Called on every start command, before any action is handled, so the service is in the
        // foreground; id 1 is the same id later notify calls use to refresh this notification.
        startForeground(1, buildNotification())

        // Each action returns early, so a start carrying an action never launches the settings
        // collector below.
        when (intent?.action) {
            "xyz.lorvevik.wallhavend.ROLL_NOW" -> {
                scope.launch { rollWallpaper(settingsRepository.config.first()) }
                return START_STICKY
            }
            "xyz.lorvevik.wallhavend.UPDATE_NOW" -> {
                scope.launch { updateNetworkState(force = true) }
                return START_STICKY
            }
            "xyz.lorvevik.wallhavend.APPLY_PATH" -> {
                intent.getStringExtra("path")?.let { path ->
                    scope.launch { applyPath(path) }
                }
                return START_STICKY
            }
            "xyz.lorvevik.wallhavend.STOP" -> {
                // stopSelf leads to onDestroy, which cancels this same scope.
                scope.launch {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()
                }
                return START_STICKY
            }
        }

        // True when no collector exists yet or the previous one has ended, so repeated starts do
        // not stack collectors.
        if (configJob?.isActive != true) {
            updateState { it.copy(running = true) }
            configJob = scope.launch {
                // collectLatest cancels an update still in progress when a newer config arrives.
                settingsRepository.config.collectLatest { updateNetworkState(force = false) }
            }
        }

        return START_STICKY
    }

    private inline fun updateState(transform: (AppState) -> AppState) =
        stateRepository.updateState(transform)

    private suspend fun updateNetworkState(force: Boolean) {
        val config = settingsRepository.config.first()
        val cm = getSystemService(ConnectivityManager::class.java)
        val capabilities = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }

        // True only when the active network reports internet and has been validated; no active
        // network gives false.
        val unmetered = capabilities != null
            && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val wifi = capabilities != null
            && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

        stateRepository.updateState { it.copy(unmetered = unmetered) }

        // With no validated network the service only rolls through stored files. Otherwise a
        // forced update always downloads, while a normal update on a non-Wi-Fi network rolls
        // instead when wifiOnly is set.
        if (!unmetered || (!force && config.wifiOnly && !wifi)) {
            rollWallpaper(config)
        } else {
            downloadWallpaper(config)
        }
    }

    private fun buildNotification(): Notification {
        // Shows the last update time as HH:mm, or the "never" text when no time is stored yet.
        val status = stateRepository.state.value.time?.let {
            getString(
                R.string.home_status_last_updated,
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(it))
            )
        } ?: getString(R.string.service_status_never)

        val mainIntent = PendingIntent.getActivity(
            this, 0,
            Intent(this, MainActivity::class.java).setPackage(packageName),
            PendingIntent.FLAG_IMMUTABLE
        )

        val updateIntent = PendingIntent.getService(
            this, 1,
            Intent(this, WallpaperService::class.java).apply { action = "xyz.lorvevik.wallhavend.UPDATE_NOW" },
            PendingIntent.FLAG_IMMUTABLE
        )
        val stopIntent = PendingIntent.getService(
            this, 2,
            Intent(this, WallpaperService::class.java).apply { action = "xyz.lorvevik.wallhavend.STOP" },
            PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(this, "wallhavend_service")
            .setContentTitle(getString(R.string.app_name))
            .setContentText(status)
            .setSmallIcon(R.drawable.ic_wallpaper)
            .setOngoing(true)
            .setContentIntent(mainIntent)
            .addAction(NotificationCompat.Action(0, getString(R.string.home_action_download_now), updateIntent))
            .addAction(NotificationCompat.Action(0, getString(R.string.home_action_stop), stopIntent))
            .build()
    }

    // Rotates to the next locally stored wallpaper without downloading
    private suspend fun rollWallpaper(config: SearchConfig) {
        // Cycles through the sorted stored paths. With files [a, b, c]: current b gives index 2,
        // so c; current c gives 3, which is past the end, so it wraps to a. A null current or one
        // not in the list gives -1 + 1 = 0, so a. No files means nothing happens.
        val current = stateRepository.state.value.path
        val files = fileManager.files().sorted().map { it.absolutePath }
        val nextIndex = (current?.let { files.indexOf(it) } ?: -1) + 1
        val nextPath = files.getOrNull(nextIndex) ?: files.firstOrNull() ?: return

        val file = File(nextPath)
        if (!file.exists()) {
            return
        }

        // A failed set leaves state, settings and the notification untouched.
        if (setStreamFromFile(file, config.fitMode).isFailure) return

        val state = stateRepository.state.value
        // The previous path is kept as name.
        updateState { it.copy(path = nextPath, name = state.path) }

        // Keeps the stored time and only falls back to now when none was ever saved.
        val time = state.time ?: System.currentTimeMillis()
        settingsRepository.save(time = time, path = nextPath, name = state.path)
        val notification = buildNotification()

        getSystemService(NotificationManager::class.java).notify(1, notification)
    }

    private suspend fun downloadWallpaper(config: SearchConfig) {
        val wm = getSystemService(WindowManager::class.java)
        // API 30+ uses current window bounds. Older versions read the display's real metrics.
        val (w, h) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = wm.currentWindowMetrics.bounds
            bounds.width() to bounds.height()
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getRealMetrics(metrics)
            metrics.widthPixels to metrics.heightPixels
        }

        val ratio = w.toFloat() / h

        // Turns an "AxB" entry into A / B. An entry that does not parse as two numbers throws.
        fun ratioOf(r: String) = r.split("x").map { it.toFloat() }.let { it[0] / it[1] }
        // Picks the supported ratio nearest the screen. A 1080x2400 screen has ratio 0.45, so
        // "9x16" (0.5625) would beat any entry farther from 0.45. An empty list makes minBy throw.
        val closestRatio = SUPPORTED_RATIOS.minBy { abs(ratioOf(it) - ratio) }

        val queryParams = QueryParams(
            width = w,
            height = h,
            ratio = closestRatio
        )

        val result = wallhavenRepository.fetchWallpaper(config, queryParams)
        // The second component of a successful result is the downloaded file. A missing-wallpaper
        // failure counts as NoMatches when a search query was set and as NoWallpapers when it was
        // blank.
        result.fold(
            onSuccess = { downloaded -> setWallpaperFile(downloaded.second, config) },
            onFailure = { error ->
                showError(
                    when (error) {
                        is NoWallpapersException ->
                            if (config.query.isNotBlank()) ServiceError.NoMatches else ServiceError.NoWallpapers
                        is InvalidApiKeyException -> ServiceError.InvalidApiKey
                        is HttpStatusException -> ServiceError.Http(error.code)
                        else -> ServiceError.Failed(error.message ?: error.javaClass.simpleName)
                    }
                )
            }
        )
    }

    /**
     * Exceptions from opening the file or setting the wallpaper come back as a failed Result
     * instead of being thrown. On success the Int is the id returned by setStream.
     */
    private fun setStreamFromFile(file: File, fitMode: FitMode): Result<Int> = runCatching {
        // ALL sets home and lock screens together by OR-ing both flags.
        val flags = when (fitMode) {
            FitMode.HOME -> WallpaperManager.FLAG_SYSTEM
            FitMode.LOCK -> WallpaperManager.FLAG_LOCK
            FitMode.ALL -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        }

        // use closes the stream even when setStream throws.
        file.inputStream().use {
            getSystemService(WallpaperManager::class.java).setStream(it, null, true, flags)
        }
    }

    private suspend fun setWallpaperFile(file: File, config: SearchConfig) {
        val error = setStreamFromFile(file, config.fitMode).exceptionOrNull()
        if (error != null) {
            showError(ServiceError.SetWallpaperFailed(error.message ?: "Unknown"))
            return
        }

        // Files past the first keep entries in the returned order are deleted. A keep of 0 deletes
        // all of them and leaves path and name null.
        val files = fileManager.files()
        files.drop(config.keep).forEach { it.delete() }

        val pool = files.take(config.keep).map { it.absolutePath }
        val time = System.currentTimeMillis()
        // A successful download stamps a new time, makes the first kept file the current path and
        // the second its name, and clears any shown error.
        updateState { state ->
            state.copy(
                time = time,
                path = pool.firstOrNull(),
                name = pool.getOrNull(FIRST_INDEX + 1),
                paths = pool,
                error = null
            )
        }
        settingsRepository.save(
            time = time,
            path = pool.firstOrNull(),
            name = pool.getOrNull(FIRST_INDEX + 1)
        )

        val notification = buildNotification()
        getSystemService(NotificationManager::class.java).notify(1, notification)
    }

    private suspend fun applyPath(path: String) {
        val file = File(path)
        if (!file.exists()) return

        val config = settingsRepository.config.first()
        if (setStreamFromFile(file, config.fitMode).isFailure) return

        val state = stateRepository.state.value
        // Applying a different path keeps the old current path as name. Re-applying the current
        // path keeps the existing name instead.
        val name = if (state.path != path) state.path else state.name
        updateState { it.copy(path = path, name = name) }

        // Like rolling, applying a path keeps the stored time rather than stamping a new one.
        val time = state.time ?: System.currentTimeMillis()
        settingsRepository.save(time = time, path = path, name = name)
        val notification = buildNotification()
        getSystemService(NotificationManager::class.java).notify(1, notification)
    }

    private fun showError(error: ServiceError) {
        updateState { it.copy(error = error) }

        // Cancelling the pending clear gives a newer error its own full 5 seconds before it is
        // cleared.
        clearErrorJob?.cancel()
        clearErrorJob = scope.launch {
            delay(5_000)
            updateState { it.copy(error = null) }
        }
    }

    private companion object {
        const val FIRST_INDEX = 0
    }
}

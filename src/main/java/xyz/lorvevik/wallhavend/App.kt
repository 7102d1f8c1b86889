/*
 * Sets up the Hilt application and its singleton graph. On creation the application registers a
 * low-importance notification channel. AppModule builds one SettingsRepository, StateRepository,
 * WallpaperDownloader and WallpaperRepository for the whole process. StateRepository and the API
 * client both read from that same SettingsRepository.
 */
package xyz.lorvevik.wallhavend

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.SettingsRepository
import unnamed.StateRepository
import unnamed.WallpaperApi
import unnamed.WallpaperDownloader
import unnamed.WallpaperRepository

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    /**
     * Hilt fills these fields during super.onCreate, so the activity can read them through their
     * getters once the application exists.
     */
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var stateRepository: StateRepository
    @Inject lateinit var downloader: WallpaperDownloader

    override fun onCreate() {
        super.onCreate()
        // Creating a channel with an id that already exists doesn't add a second channel, so this
        // can run on every process start.
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel("wallhavend_service", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
        )
    }
}

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides @Singleton
    fun settingsRepository(@ApplicationContext context: Context) = SettingsRepository(context)

    @Provides @Singleton
    fun stateRepository(settings: SettingsRepository) = StateRepository(settings)

    @Provides @Singleton
    fun downloader(@ApplicationContext context: Context) = WallpaperDownloader(context)

    /** The API's base address is the system property wallhavend.api.url, else the real service. */
    @Provides @Singleton
    fun wallpaperRepository(
        @ApplicationContext context: Context,
        settings: SettingsRepository,
        downloader: WallpaperDownloader
    ) = WallpaperRepository(
        WallpaperApi(System.getProperty("wallhavend.api.url") ?: context.getString(R.string.api_base_url), settings),
        downloader
    )
}

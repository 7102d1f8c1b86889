/*
 * Defines the enums the settings use and SettingsRepository, which keeps every AppSettings field
 * in a private SharedPreferences file, along with the last applied wallpaper's time, path and
 * name. The repository reads once at construction to seed a StateFlow. save writes all fields and
 * then publishes the same object, so config always shows the last saved settings. Enums are stored
 * by name and restored with valueOf.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import xyz.lorvevik.wallhavend.domain.model.AppSettings

/**
 * SearchConfig is only another name for AppSettings, so both refer to the same mutable class.
 */
typealias SearchConfig = AppSettings

enum class FitMode { HOME, LOCK, ALL }

/**
 * value is the text sent as the sorting parameter, while the preferences store the enum name, such
 * as DATE_ADDED.
 */
enum class SortMode(val value: String) {
    RANDOM("random"), TOPLIST("toplist"), DATE_ADDED("date_added"), RELEVANCE("relevance"),
    VIEWS("views"), FAVORITES("favorites")
}

enum class Category { GENERAL, ANIME, PEOPLE }

enum class Purity { SFW, SKETCHY, NSFW }

/**
 * The preferences store the name, for example MONTH, not the short code held in value.
 */
enum class ToplistRange(val value: String) {
    DAY("1d"), THREE_DAYS("3d"), WEEK("1w"), MONTH("1M"), THREE_MONTHS("3M"), HALF_YEAR("6M"), YEAR("1y")
}

/** Keeps the settings and the last applied wallpaper in SharedPreferences. */
class SettingsRepository(context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    /**
     * read() runs during construction and needs prefs already set, which it is because property
     * initializers run top to bottom. Putting this line above prefs would break that.
     */
    private val mutableConfig = MutableStateFlow(read())
    val config: StateFlow<SearchConfig> = mutableConfig

    /**
     * A missing key reads as -1, and any negative value comes back as null.
     */
    val time: Long? get() = prefs.getLong("time", -1).takeIf { it >= 0 }
    val path: String? get() = prefs.getString("path", null)
    val name: String? get() = prefs.getString("name", null)

    /**
     * Each default comes from a fresh AppSettings, so a missing key keeps that field's default. An
     * enum name that valueOf doesn't know throws IllegalArgumentException.
     */
    private fun read() = AppSettings().apply {
        query = prefs.getString("query", query)!!
        apiKey = prefs.getString("apiKey", apiKey)!!
        wifiOnly = prefs.getBoolean("wifiOnly", wifiOnly)
        keep = prefs.getInt("keep", keep)
        fitMode = FitMode.valueOf(prefs.getString("fitMode", fitMode.name)!!)
        // A missing set keeps the default, and a stored set replaces it. An empty stored set gives
        // an empty selection.
        prefs.getStringSet("categories", null)?.let { set -> categories = set.mapTo(mutableSetOf(), Category::valueOf) }
        prefs.getStringSet("purities", null)?.let { set -> purities = set.mapTo(mutableSetOf(), Purity::valueOf) }
        sortMode = SortMode.valueOf(prefs.getString("sortMode", sortMode.name)!!)
        toplistRange = ToplistRange.valueOf(prefs.getString("toplistRange", toplistRange.name)!!)
        matchResolution = prefs.getBoolean("matchResolution", matchResolution)
        primaryFilter = prefs.getString("primaryFilter", primaryFilter)!!
        secondaryFilter = prefs.getString("secondaryFilter", secondaryFilter)!!
        excludedIds = prefs.getStringSet("excludedIds", excludedIds)!!.toMutableSet()
    }

    fun save(settings: SearchConfig) {
        prefs.edit()
            .putString("query", settings.query)
            .putString("apiKey", settings.apiKey)
            .putBoolean("wifiOnly", settings.wifiOnly)
            .putInt("keep", settings.keep)
            .putString("fitMode", settings.fitMode.name)
            .putStringSet("categories", settings.categories.mapTo(mutableSetOf()) { it.name })
            .putStringSet("purities", settings.purities.mapTo(mutableSetOf()) { it.name })
            .putString("sortMode", settings.sortMode.name)
            .putString("toplistRange", settings.toplistRange.name)
            .putBoolean("matchResolution", settings.matchResolution)
            .putString("primaryFilter", settings.primaryFilter)
            .putString("secondaryFilter", settings.secondaryFilter)
            .putStringSet("excludedIds", settings.excludedIds.toSet())
            .apply()
        // apply() writes to disk later, but the in-memory preferences and this flow both hold the
        // new values at once.
        mutableConfig.value = settings
    }

    /**
     * Only the three wallpaper keys are written here, and config is left unchanged.
     */
    fun save(time: Long, path: String?, name: String?) {
        prefs.edit().putLong("time", time).putString("path", path).putString("name", name).apply()
    }
}

/*
 * Holds the request and result types for the wallpaper search, plus WallpaperApi, which turns a
 * SearchRequest, a tag and a page into one blocking GET on baseUrl/search. The response's meta and
 * data are parsed into a SearchPage. A 401 and other non-2xx codes become the exceptions declared
 * here. The API key is read from the current settings on every call, so a saved change applies to
 * the next request.
 */
package unnamed

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

class NoWallpapersException(message: String) : Exception(message)
class InvalidApiKeyException : Exception("Invalid API key")
class HttpStatusException(val code: Int) : Exception("HTTP $code")

data class QueryParams(val width: Int, val height: Int, val ratio: String)

val SUPPORTED_RATIOS = listOf(
    "16x9", "16x10", "21x9", "32x9", "48x9", "9x16", "10x16", "9x18", "1x1", "3x2", "4x3", "5x4"
)

data class SearchRequest(
    val tags: List<String>,
    val categories: String,
    val purity: String,
    val ratios: String,
    val resolutions: String?,
    val atleast: String?,
    val colors: String?,
    val sortMode: SortMode,
    val topRange: String?
)

data class DownloadRequest(
    val id: String, val url: String, val path: String, val resolution: String, val fileType: String
)

typealias DownloadedWallpaper = Pair<DownloadRequest, File>

data class WallpaperEntry(
    val id: String, val url: String, val path: String, val resolution: String, val fileType: String
)

data class PageMeta(val currentPage: Int, val lastPage: Int)

data class SearchPage(val meta: PageMeta, val entries: List<WallpaperEntry>)

typealias EntryQueue = java.util.ArrayDeque<WallpaperEntry>

/** Client of the search API at [baseUrl]; the API key comes from the settings. */
class WallpaperApi(private val baseUrl: String, private val settings: SettingsRepository) {
    fun searchPage(request: SearchRequest, tag: String?, page: Int): SearchPage {
        // Any pair with a null value is dropped later. A blank API key turns into null here, so it
        // is left out just like a missing tag, top range, resolution or color.
        val params = listOf(
            "q" to tag, "categories" to request.categories, "purity" to request.purity,
            "ratios" to request.ratios, "resolutions" to request.resolutions,
            "atleast" to request.atleast, "colors" to request.colors,
            "sorting" to request.sortMode.value, "topRange" to request.topRange, "page" to "$page",
            "apikey" to settings.config.value.apiKey.takeIf(String::isNotBlank)
        )
        val query = params.filter { it.second != null }
            .joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }
        val connection = URL("$baseUrl/search?$query").openConnection() as HttpURLConnection
        try {
            // 401 is checked first because it also falls outside 200..299. A 404 throws
            // HttpStatusException(404), while a 204 goes on to parsing.
            when (val code = connection.responseCode) {
                401 -> throw InvalidApiKeyException()
                !in 200..299 -> throw HttpStatusException(code)
            }
            // A missing meta, data or item field throws JSONException from the org.json getters,
            // and no partial page is returned.
            val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            val meta = json.getJSONObject("meta")
            val data = json.getJSONArray("data")
            // Entries keep the order of the data array.
            val entries = List(data.length()) { i ->
                val item = data.getJSONObject(i)
                WallpaperEntry(
                    item.getString("id"), item.getString("url"), item.getString("path"),
                    item.getString("resolution"), item.getString("file_type")
                )
            }
            return SearchPage(PageMeta(meta.getInt("current_page"), meta.getInt("last_page")), entries)
        } finally {
            connection.disconnect()
        }
    }
}

/*
 * Builds a WallpaperRepository on the test search server and fetches blocking with a fixed
 * portrait screen. It then checks the returned ids and the recorded queries: tags are split and
 * searched once each, pages wrap, and excluded ids are skipped with loads capped.
 */
package xyz.lorvevik.wallhavend

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NoWallpapersException
import unnamed.QueryParams
import unnamed.SearchServer
import unnamed.SortMode
import unnamed.WallpaperApi
import unnamed.WallpaperRepository
import xyz.lorvevik.wallhavend.domain.model.AppSettings

/** The search rules the download rests on; the portrait screen's ratio 10x16 matches wp3, wp8, wp13 ... */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest : AppTest() {
    private val screen = QueryParams(320, 470, "10x16")

    private fun repository(server: SearchServer) =
        WallpaperRepository(WallpaperApi(server.url(), app.settingsRepository), app.downloader)

    /**
     * DATE_ADDED makes the server list the highest index first, which the expected orders below
     * rely on.
     */
    private fun settings(change: AppSettings.() -> Unit) = AppSettings().apply { sortMode = SortMode.DATE_ADDED }.apply(change)

    private fun WallpaperRepository.next(config: AppSettings) = runBlocking { fetchWallpaper(config, screen) }

    @Test
    fun tagsAreSplitSearchedOnceEachAndMerged() {
        val repository = repository(server)
        val config = settings { query = " nature, city|space " }
        // With ratio 10x16 only entries with i mod 5 equal to 3 match, and i mod 4 picks the tag:
        // nature gives wp8 and wp28, city gives wp13 and wp33, space gives wp18 and wp38. Six
        // fetches make only three searches.
        val ids = (1..6).map { repository.next(config).getOrThrow().first.id }.toSet()
        assertEquals(setOf("wp8", "wp28", "wp13", "wp33", "wp18", "wp38"), ids)
        assertEquals(listOf("city", "nature", "space"), server.queries.map { it["q"] }.sortedBy { it })
        assertTrue(server.queries.all { it["page"] == "1" })
    }

    @Test
    fun pagingWrapsPastTheLastPageAndRandomStaysOnPageOne() {
        val small = SearchServer(10, 1, API_KEY)
        try {
            val repository = repository(small)
            val ids = (1..3).map { repository.next(settings {}).getOrThrow().first.id }
            // Of ten entries only wp3 and wp8 match, one to a page, newest first; after page 2,
            // the last, the next fetch asks for page 1 again.
            assertEquals(listOf("wp8", "wp3", "wp8"), ids)
            repeat(2) { repository.next(settings { sortMode = SortMode.RANDOM }) }
            assertEquals(listOf("1", "2", "1", "1", "1"), small.queries.map { it["page"] })
        } finally {
            small.stop()
        }
    }

    @Test
    fun excludedIdsAreSkippedAndLoadsStopAtFive() {
        val paged = SearchServer(40, 1, API_KEY)
        try {
            val repository = repository(paged)
            assertEquals("wp33", repository.next(settings { excludedIds.add("wp38") }).getOrThrow().first.id)
            paged.queries.clear()
            // All eight matching ids, one per page, are excluded, so the fetch gives up after five
            // of the eight pages and fails.
            val all = settings { excludedIds.addAll((3 until 40 step 5).map { "wp$it" }) }
            assertTrue(repository.next(all).exceptionOrNull() is NoWallpapersException)
            assertEquals(5, paged.queries.size)
        } finally {
            paged.stop()
        }
    }
}

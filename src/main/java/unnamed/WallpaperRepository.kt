/*
 * Serves one downloaded wallpaper per call from a buffer of search results for the most recent
 * query, refilling the buffer one page at a time. fetchWallpaper builds a request and resets
 * paging when the request changes. It then takes an entry from nextEntry, which skips excluded ids
 * and calls loadPageCount when the buffer runs dry. loadPageCount searches every tag in parallel,
 * records the page position and replaces the buffer. fetchWallpaper holds the mutex across this
 * whole sequence.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Wallpaper repository: pages through search results and buffers them, shuffled when several tags are queried.
 *
 * Internal state (lastQuery / pending / nextPage / maxPage) is mutated only inside the Mutex-protected block.
 */
class WallpaperRepository(
    private val source: WallpaperApi,
    private val fetcher: WallpaperDownloader
) {
    private var lastQuery: SearchRequest? = null
    private var pending = EntryQueue()
    private var nextPage = 1
    private var maxPage = 1

    private val lock = Mutex()

    suspend fun fetchWallpaper(config: SearchConfig, query: QueryParams): Result<DownloadedWallpaper> {
        return lock.withLock {
            val request = buildQuery(config, query)
            // Relies on SearchRequest equality; any changed field drops buffered entries and
            // restarts paging from page 1.
            if (request != lastQuery) {
                pending.clear(); lastQuery = request; nextPage = 1; maxPage = 1
            }

            // A thrown load failure returns as Result.failure, while null (nothing usable after
            // the page loads) becomes NoWallpapersException.
            val nextWallpaper = runCatching { nextEntry(request, config.excludedIds) }
                .getOrElse { return@withLock Result.failure(it) }
                ?: return@withLock Result.failure(NoWallpapersException("No wallpapers found for the current query"))

            val downloadReq = DownloadRequest(
                nextWallpaper.id,
                nextWallpaper.url,
                nextWallpaper.path,
                nextWallpaper.resolution,
                nextWallpaper.fileType
            )

            fetcher.download(downloadReq)
                .map { DownloadedWallpaper(downloadReq, it) }
        }
    }

    internal suspend fun loadPageCount(request: SearchRequest): Result<Int> = runCatching {
        // RANDOM always asks for page 1; otherwise paging wraps, e.g. after page 3 of 3 nextPage
        // is 4, which exceeds maxPage 3, so page 1 is fetched again.
        val pageToFetch = if (request.sortMode == SortMode.RANDOM) 1 else nextPage.let {
            if (it > maxPage) { nextPage = 1; 1 } else it
        }
        // With no tags, a single search still runs with a null tag.
        val tags = request.tags.ifEmpty { listOf(null) }
        val results = coroutineScope {
            tags.map { tag -> async { source.searchPage(request, tag, pageToFetch) } }.awaitAll()
        }

        // Only the first tag's page metadata drives paging; the other tags' page counts are
        // ignored.
        results.first().meta.also { (page, max) ->
            nextPage = page + 1; maxPage = max
        }

        // Replaces the buffer rather than appending; results from several tags are merged and
        // shuffled.
        pending = EntryQueue(
            if (tags.size > 1) results.flatMap { it.entries }.shuffled()
            else results.single().entries
        )

        pending.size
    }

    /**
     * Pops the next entry from pending, skipping entries whose id is in [excludedIds].
     * When pending runs out, loads another page, at most five times.
     * Returns null when nothing is left; a failed load is rethrown.
     */
    private suspend fun nextEntry(
        request: SearchRequest,
        excludedIds: Set<String>
    ): WallpaperEntry? {
        val maxLoads = 5
        var loads = 0
        while (true) {
            // Excluded entries are discarded for good, not just skipped.
            while (pending.isNotEmpty() && pending.first().id in excludedIds) pending.removeFirst()
            if (pending.isNotEmpty()) return pending.removeFirst()

            // Caps page loads at five per call; an empty page ends the search early.
            if (loads >= maxLoads) break
            loads++
            val count = loadPageCount(request).getOrThrow()
            if (count == 0) break
        }
        return null
    }

    companion object {
        private fun buildQuery(config: SearchConfig, query: QueryParams): SearchRequest {
            // Tags split on commas, semicolons, pipes or whitespace, so "cats, dogs;sky" yields
            // three tags.
            val tags = config.query.trim()
                .split(Regex("[,;|\\s]+"))
                .filter { it.isNotBlank() }

            // Builds one '0' or '1' character per Category in ordinal order, marking the selected
            // ones; purity below uses the same scheme.
            val categories = Category.values()
                .sortedWith(compareBy<Category> { it.ordinal })
                .joinToString("") { if (it in config.categories) "1" else "0" }

            val purity = Purity.values()
                .sortedWith(compareBy<Purity> { it.ordinal })
                .joinToString(separator = "") { if (it in config.purities) "1" else "0" }

            // The toplist range is sent only for TOPLIST sorting, and blank filters become null.
            return SearchRequest(
                tags,
                categories,
                purity,
                query.ratio,
                if (config.matchResolution) "${query.width}x${query.height}" else null,
                config.primaryFilter.takeIf(String::isNotBlank),
                config.secondaryFilter.takeIf(String::isNotBlank),
                config.sortMode,
                config.toplistRange.takeIf { config.sortMode == SortMode.TOPLIST }?.value
            )
        }
    }
}

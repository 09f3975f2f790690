/*
 * Fetches player data and search results through one ApiClient built when the object is first
 * used, and returns each outcome as a Result instead of throwing. Each method sends a request and
 * decodes the body into a response type. The two search methods then walk nested nullable fields
 * down to renderers, which MusicUiUtils.parseMusicRenderer turns into items. Those items come back
 * in a SearchResult together with a continuation token for the next page.
 */
package app.ui

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import java.util.Locale

object YouTubeRepository {
    private val apiClient = ApiClient().apply {
        client = HttpClient(OkHttp) {
            OkHttpEngineConfig()
            install(HttpClientConfigurer())
        }
        // The country and language tag are read only once, when the object initializes, so later
        // changes to the device locale are not picked up.
        config = LocaleInfo(
            country = Locale.getDefault().country,
            hl = Locale.getDefault().toLanguageTag()
        )
        parameters = emptyMap()
    }

    private val supportedMusicExtensions = listOf("mp3", "m4a", "wma", "flac", "ogg")
    private val prefixRegex = Regex("^Cg[t|s]")

    suspend fun fetchPlayerResponse(
        videoId: String,
        playlistId: String?,
        session: SessionProvider,
        signatureTimestamp: Int?,
        visitorData: String?
    ): Result<PlayerResponse> {
        // Any error from the request or from body decoding becomes Result.failure.
        return try {
            val response = apiClient.retryWithBackoff(3, 500L, 2.0) {
                apiClient.player(session, videoId, playlistId, signatureTimestamp, visitorData)
            }
            Result.success(response.call.body<PlayerResponse>())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun searchSongs(query: String, params: String): Result<SearchResult> {
        return try {
            val response = apiClient.retry(SessionProvider.defaultSession, query, params)
            val jsonResponse = response.call.body<SearchResponse>()
            
            // Only the first tab is read, and a missing level anywhere in this chain yields null,
            // which becomes an empty item list below rather than a failure.
            val contentList = jsonResponse.contents
                ?.tabbedSearchResultsRenderer
                ?.contents
                ?.firstOrNull()
                ?.itemRenderer
                ?.musicItemWrapper
                ?.sectionListRenderer
                ?.contents
            
            val searchItems = contentList?.mapNotNull { it.searchItem } ?: emptyList()
            // Entries with a null renderer, or that parseMusicRenderer rejects, are dropped.
            val extractedMusicItems = searchItems.flatMap { searchItem ->
                searchItem.items?.mapNotNull { it.renderer }?.mapNotNull { MusicUiUtils.parseMusicRenderer(it) } ?: emptyList()
            }
            
            // Keeps the first item for each id, so ids a, b, a become a, b.
            val distinctMusicItems = extractedMusicItems.distinctBy { it.id() }
            // Takes the first run's text from the first search item with non-null runs; this is
            // null if there is no such item.
            val nextPageContinuationId = searchItems.firstOrNull { it.runs != null }?.runs?.firstOrNull()?.textContent?.text
            
            Result.success(SearchResult(distinctMusicItems, nextPageContinuationId))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun searchPlaylists(query: String?): Result<SearchResult> {
        return try {
            // The argument is sent as the continuation parameter, not as a search query.
            val response = apiClient.retry(SessionProvider.defaultSession, continuation = query)
            val jsonResponse = response.call.body<SearchResponse>()
            
            val shelfContinuation = jsonResponse.continuationContents?.musicShelfContinuation
            val musicItems = shelfContinuation?.contents?.mapNotNull { MusicUiUtils.parseMusicRenderer(it.renderer) } ?: emptyList()
            // An empty page reports no next token even if the response carries one.
            val continuationId = if (musicItems.isNotEmpty()) {
                shelfContinuation?.continuations?.firstOrNull()?.textContent?.text
            } else null
            
            Result.success(SearchResult(musicItems, continuationId))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}

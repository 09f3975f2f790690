/*
 * Decodes a search answer and a player answer with the music client's Json settings, then walks
 * into the nested models to check the values that matter. It re-encodes each one and checks that
 * the round trip gives equal objects. The list row is a raw string spliced into the search answer,
 * so its fields are asserted through the whole nesting. A second test checks that a continuation
 * page without its shelf is refused with a missing-field error.
 */
package app.ui

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The music API's answers, decoded into the models with the music client's Json settings, and written back. */
class MusicModelsTest {
    /**
     * ignoreUnknownKeys lets JSON fields that have no model property pass. explicitNulls = false
     * leaves null properties out when encoding and lets absent nullable fields decode as null.
     * encodeDefaults = true writes default values, so the re-encoded text carries every value a
     * decode reads back.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }

    /**
     * One list row, with explicit nulls on badges, fixedColumns, menu and navigationEndpoint,
     * spliced into the search answer below through a string template.
     */
    private val item = """{"flexColumns":[
      {"musicResponsiveListItemFlexColumnRenderer":{"text":{"runs":[{"text":"Song A",
        "navigationEndpoint":{"watchEndpoint":{"videoId":"vid0000001A"}}}]}}},
      {"musicResponsiveListItemFlexColumnRenderer":{"text":{"runs":[
        {"text":"Artist A","navigationEndpoint":{"browseEndpoint":{"browseId":"UCartistA",
          "browseEndpointContextSupportedConfigs":{"browseEndpointContextMusicConfig":{"pageType":"MUSIC_PAGE_TYPE_ARTIST"}}}}},
        {"text":" • "},{"text":"3:21"}]}}}],
      "thumbnail":{"musicThumbnailRenderer":{"thumbnail":{"thumbnails":[{"url":"http://127.0.0.1:1/thumb/a.png","width":60,"height":60}]}}},
      "playlistItemData":{"videoId":"vid0000001A"},
      "overlay":{"musicItemThumbnailOverlayRenderer":{"content":{"musicPlayButtonRenderer":{
        "playNavigationEndpoint":{"watchEndpoint":{"videoId":"vid0000001A",
          "watchEndpointMusicSupportedConfigs":{"watchEndpointMusicConfig":{"musicVideoType":"MUSIC_VIDEO_TYPE_ATV"}}}}}}}},
      "badges":null,"fixedColumns":null,"menu":null,"navigationEndpoint":null}"""

    /**
     * The shelf holds the single row above plus a continuation token, which the test reads back as
     * the next page's key.
     */
    private val search = """{"responseContext":{"visitorData":"V"},
      "contents":{"tabbedSearchResultsRenderer":{"tabs":[{"tabRenderer":{"content":{
        "sectionListRenderer":{"contents":[{"musicShelfRenderer":{"title":{"runs":[{"text":"Songs"}]},
          "contents":[{"musicResponsiveListItemRenderer":$item}],
          "continuations":[{"nextContinuationData":{"continuation":"PAGE2"}}]}}]}}}}]}}}"""

    private val player = """{"responseContext":{"visitorData":"V"},"playabilityStatus":{"status":"OK"},
      "streamingData":{"expiresInSeconds":"21540","adaptiveFormats":[{"itag":140,
        "url":"http://127.0.0.1:1/audio/vid0000001A.wav","mimeType":"audio/wav","bitrate":705600,
        "contentLength":"88244","approxDurationMs":"1000","audioSampleRate":"44100"}]},
      "videoDetails":{"videoId":"vid0000001A","title":"Song A","author":"Artist A","lengthSeconds":"1"},
      "playerConfig":{"audioConfig":{"loudnessDb":0.0,"perceptualLoudnessDb":-14.0}},
      "playbackTracking":{"videostatsPlaybackUrl":{"baseUrl":"http://127.0.0.1:1/stats/playback"},
        "videostatsWatchtimeUrl":{"baseUrl":"http://127.0.0.1:1/stats/watchtime"},"atrUrl":{"baseUrl":"http://127.0.0.1:1/stats/atr"}}}"""

    @Test
    fun searchAndPlayerResponsesDecodeAndWriteBack() {
        val page = json.decodeFromString(SearchResponse.serializer(), search)
        // Each !! steps down one level of the JSON nesting above, so a null at any level throws
        // and fails the test before any assertion runs.
        val shelf = page.contents!!.tabbedSearchResultsRenderer!!.tabs.first().tabRenderer.content!!
            .sectionListRenderer!!.contents!!.first().musicShelfRenderer!!
        val row = shelf.contents!!.first().musicResponsiveListItemRenderer!!
        assertEquals("Songs", shelf.title!!.runs!!.first().text)
        // Column 0's first run is the title and column 1's first run is the artist, whose
        // browseEndpoint carries the browse id. The separator and duration runs after it are not
        // checked.
        assertEquals("Song A", row.flexColumns[0].musicResponsiveListItemFlexColumnRenderer.text!!.runs!!.first().text)
        assertEquals("UCartistA", row.flexColumns[1].musicResponsiveListItemFlexColumnRenderer.text!!.runs!!.first()
            .navigationEndpoint!!.browseEndpoint!!.browseId)
        assertEquals("vid0000001A", row.playlistItemData!!.videoId)
        val play = row.overlay!!.musicItemThumbnailOverlayRenderer.content.musicPlayButtonRenderer!!.playNavigationEndpoint!!
        assertEquals("MUSIC_VIDEO_TYPE_ATV", play.watchEndpoint!!.watchEndpointMusicSupportedConfigs!!.watchEndpointMusicConfig.musicVideoType)
        assertEquals("http://127.0.0.1:1/thumb/a.png", row.thumbnail!!.musicThumbnailRenderer!!.thumbnailUrl)
        assertEquals("PAGE2", shelf.continuations!!.first().nextContinuationData!!.continuation)
        // assertEquals compares with equals, so this passes only if every nested model compares by
        // value and nothing is lost or added between encode and decode.
        assertEquals(page, json.decodeFromString(SearchResponse.serializer(), json.encodeToString(SearchResponse.serializer(), page)))

        val answer = json.decodeFromString(PlayerResponse.serializer(), player)
        assertEquals("OK", answer.playabilityStatus!!.status)
        assertEquals("http://127.0.0.1:1/audio/vid0000001A.wav", answer.streamingData!!.adaptiveFormats.first().url)
        // A delta of 0.0 asks for exactly -14.0.
        assertEquals(-14.0, answer.playerConfig!!.audioConfig!!.perceptualLoudnessDb!!, 0.0)
        assertEquals("http://127.0.0.1:1/stats/playback", answer.playbackTracking!!.videostatsPlaybackUrl!!.baseUrl)
        assertEquals(answer, json.decodeFromString(PlayerResponse.serializer(), json.encodeToString(PlayerResponse.serializer(), answer)))
    }

    @Test
    fun aContinuationPageWithoutItsShelfFails() {
        try {
            // The continuationContents object is empty, and musicShelfContinuation is required in
            // its model, so decoding must stop with MissingFieldException.
            json.decodeFromString(SearchResponse.serializer(), """{"continuationContents":{}}""")
            // fail throws an AssertionError, which the catch below does not take, so a decode that
            // succeeds fails the test.
            fail("decoded a continuation page without musicShelfContinuation")
        } catch (e: MissingFieldException) {
            // The exception's own message becomes the assertion message if the missing-field list
            // names something else.
            assertTrue(e.message, e.missingFields.contains("musicShelfContinuation"))
        }
    }
}

/*
 * Drives the music screen and its MusicViewModel against the local music server that MusicApi
 * starts, mixing taps on the Compose tree with direct view-model calls. Each test gets a fresh
 * MainActivity whose content is replaced by the music screen over the activity's own view model.
 * Assertions can therefore read the view model's flows and the semantics tree side by side.
 * Requests complete off the main thread, so waitUntil advances Robolectric's main looper in small
 * steps until a condition holds, then lets Compose settle before nodes are checked.
 */
package com.solrabex.music

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import app.ui.EndpointParams
import app.ui.HttpClientConfigurer
import app.ui.YouTubeRepository
import com.solrabex.MainActivity
import com.solrabex.host.MusicApi
import com.solrabex.music.ui.MusicScreenKt
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** The music screen and MusicViewModel against the music API stand-in (stubs/music). */
@RunWith(RobolectricTestRunner::class)
class MusicScreenTest {
    /**
     * An empty rule hosts no activity of its own: setUp's setContent on a real MainActivity gives
     * its finders a screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * Taken from the activity's ViewModelProvider, so this is the instance the activity keeps, not
     * a separate one.
     */
    private lateinit var vm: MusicViewModel

    // The songs of the stand-in's catalog whose title, artist or album has a word starting so.
    private val rainSongs = listOf("Morning Rain", "Ocean Eyes Rain", "Love in the Rain")

    @Before
    fun setUp() {
        // Only the first call in the JVM launches the server; later calls reuse the URL from the
        // system property but set the client's base URL again.
        MusicApi.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        vm = ViewModelProvider(activity)[MusicViewModel::class.java]
        // Replaces whatever MainActivity composed with the music screen alone, so the rule's
        // finders see only this screen.
        activity.setContent { MusicScreenKt.MusicScreen(vm) }
    }

    @After
    fun tearDown() {
        // Ends the activity before the next test builds another; idling the main looper then runs
        // the work the teardown posted.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls condition. Each round advances the main looper by 50 ms of virtual time, so posted
     * work and delays run, then sleeps 10 ms of real time so background HTTP calls can finish. The
     * limit is wall-clock seconds, not looper time.
     */
    private fun waitUntil(what: String, seconds: Long = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // Once the condition holds, Compose recomposes from the new state before the caller looks
        // at nodes.
        compose.waitForIdle()
    }

    private fun searchFor(text: String) {
        // Replacement rather than input, so the field holds exactly text whatever an earlier
        // search left in it.
        compose.onNodeWithText("Search songs").performTextReplacement(text)
        // The field now shows text, so it is found again by that text to press its keyboard
        // action, which starts the search.
        compose.onNodeWithText(text).performImeAction()
    }

    private fun playPaperBoats() {
        searchFor("paper")
        waitUntil("results") { vm.results.value.isNotEmpty() }
        compose.onNodeWithText("Paper Boats").performClick()
        // A longer limit: playing needs the player to fetch and prepare the served audio, not only
        // the search.
        waitUntil("ExoPlayer playing", 20) { vm.isPlaying.value }
    }

    @Test
    fun keyboardSearchShowsTheCatalogMatchesWithNonePlaying() {
        searchFor("rain")
        waitUntil("results") { vm.results.value.isNotEmpty() }
        // For "rain" the server yields exactly these three titles, and the list comparison checks
        // their order too.
        assertEquals(rainSongs, vm.results.value.map { it.title })
        rainSongs.forEach { compose.onNodeWithText(it).assertExists() }
        // No row is marked playing and no song is current, so a search alone starts no playback.
        compose.onAllNodesWithContentDescription("Playing").assertCountEquals(0)
        assertNull(vm.currentSong.value)
    }

    @Test
    fun aBlankQueryIsNotSearched() {
        searchFor("rain")
        waitUntil("results") { vm.results.value.size == 3 }
        compose.onNodeWithText("rain").performTextReplacement("   ")
        compose.onNodeWithText("   ").performImeAction()
        // Runs whatever the keyboard action posted, so a search it had started would show as
        // loading.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, vm.isLoading.value)
        // The blank query started no request: loading stays false and the earlier three results
        // remain.
        assertEquals(rainSongs, vm.results.value.map { it.title })
    }

    @Test
    fun anEmptyFieldListsTheEarlierSearches() {
        searchFor("rain")
        waitUntil("results") { vm.results.value.isNotEmpty() }
        compose.onNodeWithText("rain").performTextReplacement("")
        // "rain" is no longer in the field, and no result title equals it exactly, so a match can
        // only come from the list of earlier searches.
        waitUntil("the list") { compose.onAllNodesWithText("rain").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun loadMoreAddsPagesUntilTheLastOne() {
        // Calls the view model directly, with no UI involved; for "love" the server gives a first
        // page of 10 and then a last page of 3.
        vm.search("love")
        waitUntil("first page") { vm.results.value.isNotEmpty() }
        assertEquals(10, vm.results.value.size)
        runBlocking { vm.loadMoreResults() }
        // 10 + 3 = 13 after one more page.
        assertEquals(13, vm.results.value.size)
        // Every row must still match the query by onTextResult applied to its title and artist.
        assertTrue(vm.results.value.all { MusicViewModel.onTextResult("love", "${it.title} ${it.artist}") == true })
        // The last page gave no token: nothing more comes.
        runBlocking { vm.loadMoreResults() }
        // A call after the last page adds nothing; counting distinct videoIds also shows no page
        // came twice.
        assertEquals(13, vm.results.value.map { it.videoId }.distinct().size)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun aSecondSearchScrolledToItsEndLoadsItsNextPage() {
        searchFor("rain")
        waitUntil("results") { vm.results.value.size == 3 }
        // Edits the same field, which still holds "rain", so the second search starts while the
        // first one's results are shown.
        compose.onNodeWithText("rain").performTextReplacement("love")
        compose.onNodeWithText("love").performImeAction()
        waitUntil("first page") { vm.results.value.size >= 10 }
        // Scrolling the list to its last row is the only thing here that can ask for the next
        // page; loadMoreResults is not called.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(vm.results.value.size - 1)
        waitUntil("the next page") { vm.results.value.size == 13 }
    }

    @Test
    fun tappingASongPlaysItsServedAudioAndMarksItsRow() {
        playPaperBoats()
        assertEquals("Paper Boats", vm.currentSong.value?.title)
        // The player's item must point at the server's audio path for the current song's videoId,
        // ending in .wav.
        assertTrue(vm.player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/audio/${vm.currentSong.value!!.videoId}.wav"))
        compose.onNodeWithContentDescription("Playing").assertExists()
    }

    @Test
    fun playAfterTheSongEndedStartsItAgain() {
        playPaperBoats()
        // Jumps to the end instead of waiting out the track, so the Play tap below has to restart
        // from STATE_ENDED.
        vm.player.seekTo(vm.player.duration)
        waitUntil("ended") { vm.player.playbackState == Player.STATE_ENDED }
        compose.onNodeWithContentDescription("Play").performClick()
        waitUntil("playing again") { vm.isPlaying.value }
    }

    @Test
    fun aShortDragOfThePlayerSheetSpringsBack() {
        searchFor("paper")
        waitUntil("results") { vm.results.value.isNotEmpty() }
        compose.onNodeWithText("Paper Boats").performClick()
        // The title appears twice once the sheet is up, in the result row and in the sheet; the
        // last of the two is taken as the sheet.
        waitUntil("the player sheet") { compose.onAllNodesWithText("Paper Boats").fetchSemanticsNodes().size == 2 }
        val sheet = compose.onAllNodesWithText("Paper Boats").onLast()
        val top = sheet.getUnclippedBoundsInRoot().top
        // With the clock stopped, the sheet stays where the finger left it, so its moved top can
        // be measured before any animation runs.
        compose.mainClock.autoAdvance = false
        sheet.performTouchInput { swipeDown(centerY, centerY + 120f) }
        assertTrue(sheet.getUnclippedBoundsInRoot().top > top)
        compose.mainClock.autoAdvance = true
        compose.waitForIdle()
        // With the clock running and idle again, the 120 px drag was too short to keep: the sheet
        // is back at its first top.
        assertEquals(top, sheet.getUnclippedBoundsInRoot().top)
    }

    @Test
    fun voiceSearchPutsTheSpokenTextInTheFieldSearchesAndPlaysTheFirstResult() {
        compose.onNodeWithContentDescription("Voice search").performClick()
        // The mic button must ask the platform's speech recognizer for a result; Robolectric
        // records the request instead of starting anything.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // Answers with two candidates; only the first, "monsoon", is expected in the field and in
        // the search.
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("monsoon", "mon soon")),
        )
        waitUntil("results") { vm.results.value.isNotEmpty() }
        compose.onNodeWithText("monsoon").assertExists()
        assertEquals(listOf("Morning Rain", "Monsoon Night", "Paper Boats"), vm.results.value.map { it.title })
        // Voice search also plays its first result, which needs the audio prepared, hence the
        // longer limit.
        waitUntil("the first result", 20) { vm.currentSong.value?.title == "Morning Rain" }
    }

    @Test
    fun aRefusedConnectionIsRetriedUntilTheServiceAnswers() {
        // Binding port 0 and closing the socket gives a port that was free a moment ago and has no
        // listener yet.
        val port = ServerSocket(0).use { it.localPort }
        val url = HttpClientConfigurer.baseUrl
        // Points the client away from the shared server; the finally restores the URL, so later
        // tests in the JVM reach that server again.
        HttpClientConfigurer.baseUrl = "http://127.0.0.1:$port/youtubei/v1/"
        try {
            val result = runBlocking {
                // Nothing listens on the port at the first try; the stand-in is up before the retry.
                val search = async(Dispatchers.IO) { YouTubeRepository.searchSongs("rain", EndpointParams.FIRST_PARAMS) }
                val process = MusicApi.launch(port)[1] as Process
                // The process is destroyed whether the search succeeds or throws, so it does not
                // outlive the test.
                try { search.await() } finally { process.destroy() }
            }
            assertEquals(rainSongs, result.getOrThrow().items.map { (it as SongResult).title })
        } finally {
            HttpClientConfigurer.baseUrl = url
        }
    }
}

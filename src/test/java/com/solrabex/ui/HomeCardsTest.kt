/*
 * Drives the app's home and earn tab cards through Compose test actions, with each tab hosted in a
 * real MainActivity whose MainViewModel is signed in with a freshly created account. setUp starts
 * BackendStub, drops any socket and logs in "Me", and start() must then run before any tap or
 * await. Tests set server state directly through RetrofitClient.api, then poll the screen until
 * the view model has loaded and shown it. await is the single polling loop: it idles the main
 * looper so posted work runs, and fails with a dump of the semantics tree.
 */
package com.solrabex.ui

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import androidx.core.graphics.ColorUtils
import app.ui.ChatSheetUi
import app.ui.HomeUi
import com.solrabex.BackendStub
import com.solrabex.MainActivity
import com.solrabex.data.BoostRequest
import com.solrabex.data.LoginRequest
import com.solrabex.data.LoginResponse
import com.solrabex.data.ReferralApplyRequest
import com.solrabex.network.RetrofitClient
import com.solrabex.network.SocketManager
import com.solrabex.viewmodel.MainViewModel
import com.solrabex.viewmodel.QueueState
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/** The home and earn tabs' cards, tapped as a user would, with the activity's MainViewModel against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Every activity built by start() is recorded here so tearDown can take each one through its
     * full lifecycle.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()
    private lateinit var me: LoginResponse
    private lateinit var vm: MainViewModel
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        BackendStub.start()
        SocketManager.disconnect()
        me = login("Me")
    }

    @After
    fun tearDown() {
        // Each controller is paused, stopped and destroyed in lifecycle order, so no activity from
        // this test lives on into the next.
        started.forEach { it.pause().stop().destroy() }
        SocketManager.disconnect()
        // Runs whatever teardown posted to the main looper before the next test's setUp.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun login(name: String): LoginResponse = runBlocking {
        // Eight random characters make each login a new user, so the users made in one test never
        // clash.
        val id = UUID.randomUUID().toString().take(8)
        RetrofitClient.api.login(LoginRequest("ch_$id", "$name $id"))
    }

    // The home tab (or [tab]) as AppContentLambda composes it, signed in as [me].
    private fun start(tab: @Composable (MainViewModel) -> Unit = { HomeUi.HomeScreen(it, {}, {}, currentComposer, 0) }) {
        // setup() runs create, start and resume; the controller is kept so tearDown can end the
        // activity.
        activity = Robolectric.buildActivity(MainActivity::class.java).also { started.add(it) }.setup().get()
        vm = activity.mainViewModel
        vm.init(me.token)
        // Replaces the activity's own content with the tab alone, fed by the activity's view
        // model, so only that tab's nodes exist.
        activity.setContent { tab(vm) }
        // Every test's first check depends on the profile, such as a coin balance, so start
        // returns only once it has loaded.
        await("the profile") { vm.profile.value != null }
    }

    private fun startEarnTab() = start { ChatSheetUi.ChatSheetScreen(it, currentComposer, 0) }

    private fun await(what: String, cond: () -> Boolean) {
        // Polls for at most 10 seconds at 20 ms intervals; on timeout, check throws with the
        // printed root tree.
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) {
                "timed out waiting for $what; screen:\n" + compose.onAllNodes(androidx.compose.ui.test.isRoot())[0].printToString()
            }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Once the condition holds, lets Compose finish recomposing before the caller's next
        // action.
        compose.waitForIdle()
    }

    /**
     * Unlike onNodeWithText, this counts matches and so never throws on zero or several nodes.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun awaitText(text: String) = await(text) { shows(text) }

    private fun tap(text: String) {
        // onNodeWithText needs exactly one match, and performScrollTo brings a card inside a
        // scrolling list into view before the click.
        compose.onNodeWithText(text).performScrollTo().performClick()
    }

    @Test
    fun aFinishedTaskIsClaimedFromHome() {
        // The bonus is claimed before the screen opens, so the daily task is already complete: 2
        // coins, then +2 from the task claim gives 4.
        runBlocking { RetrofitClient.api.claimDailyBonus(me.token) }
        start()
        awaitText("2 Coins")
        tap("🎯 Daily Tasks")
        awaitText("Claim!")
        tap("Claim!")
        awaitText("✅ +2 coins mile!")
        awaitText("4 Coins")
    }

    // The bonus button's light blue label (ButtonContentLambda kind 17) reads on the button: 4.5:1 at least.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDailyBonusLabelReadsOnItsButton() {
        start()
        // The button's bounds are read after scrolling it into view; waitForIdle lets the scrolled
        // frame settle before the draw.
        val button = compose.onNodeWithText("🎁 Daily Bonus Claim Karo").performScrollTo().fetchSemanticsNode().boundsInRoot
        compose.waitForIdle()
        val decor = activity.window.decorView
        // Native graphics mode lets the decor view draw real pixels into this bitmap.
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        // Sampled 16 px in from the button's left edge at its vertical centre, a point of the
        // button's own fill rather than its label.
        val container = bmp.getPixel(button.left.toInt() + 16, button.center.y.toInt())
        assertTrue(ColorUtils.calculateContrast(0xFF29B6F6.toInt(), container) >= 4.5)
    }

    // What others did shows when a tab opens (switched as AppContentLambda does): a friend's referral in home's coins,
    // their channel (boosted, so among the cards the server lists first) in earn's cards.
    @Test
    fun eachTabLoadsWhenItOpens() {
        // Starts on the earn tab (false), and flipping this state swaps which screen is composed.
        val home = mutableStateOf(false)
        start { if (home.value) HomeUi.HomeScreen(it, {}, {}, currentComposer, 0) else ChatSheetUi.ChatSheetScreen(it, currentComposer, 0) }
        val fan = login("Fan")
        runBlocking {
            // Fan applies Me's referral code and boosts Fan's channel through the API only, so
            // what Me sees can come only from each tab loading on open.
            RetrofitClient.api.applyReferral(fan.token, ReferralApplyRequest(RetrofitClient.api.getReferral(me.token).code))
            RetrofitClient.api.boostChannel(fan.token, BoostRequest("2h"))
        }
        home.value = true
        // Reopening home must show the balance after the referral.
        awaitText("20 Coins")
        home.value = false
        awaitText(fan.user.channelName)
    }

    // The task list shows the server's progress after the bonus claimed from home, and when opened again after
    // two channels were subscribed to.
    @Test
    fun theTaskListShowsTheServersProgress() {
        start()
        tap("🎯 Daily Tasks")
        awaitText("0/1 • +2 🪙")
        tap("🎁 Daily Bonus Claim Karo")
        awaitText("1/1 • +2 🪙")
        runBlocking { repeat(2) { RetrofitClient.api.subscribeChannel(me.token, login("Channel").user._id) } }
        tap("🎯 Daily Tasks")
        tap("🎯 Daily Tasks")
        awaitText("2/2 • +5 🪙")
    }

    // Both users join the queue, open each other's channel and confirm: each gets the match's coins.
    @Test
    fun aQueueMatchIsSubscribedAndConfirmed() {
        start()
        // The match arrives over the socket, so the queue is joined only once it is connected.
        await("socket") { SocketManager.isConnected() }
        tap("▶ Join Queue & Earn Coins")
        awaitText("Leave Queue")
        val partner = login("Partner")
        // The partner joins through the API, so the server pairs the two users.
        runBlocking { RetrofitClient.api.joinQueue(partner.token) }
        awaitText("Match Mila!")
        awaitText(partner.user.channelName)
        tap("Subscribe Karo")
        // Tapping Subscribe starts an activity for the partner's channel URL, as recorded by
        // Robolectric.
        assertEquals(partner.user.channelUrl, shadowOf(activity).nextStartedActivity.dataString)
        awaitText("Subscribe kiya - Confirm karo")
        // The cast fails the test if the state is anything but Matched; the match id is needed for
        // the partner's confirmation.
        val match = (vm.queueState.value as QueueState.Matched).match
        runBlocking { RetrofitClient.api.confirmSubscribe(partner.token, match.matchId) }
        awaitText("✅ ${partner.user.channelName}")
        tap("Confirm & Coin Lo")
        awaitText("▶ Join Queue & Earn Coins")
        // The balance equals coinsReward, the only coins Me earns in this test.
        awaitText("${match.coinsReward} Coins")
    }

    /**
     * After one bonus claim, each milestone of 7, 14, 30, 60 and 100 days is shown, with exactly
     * one "+10 Bonus Coins" and five "⬜" nodes.
     */
    @Test
    fun theStreakCardShowsTheMilestonesAndTheBestStreak() {
        runBlocking { RetrofitClient.api.claimDailyBonus(me.token) }
        start()
        awaitText("Best Streak")
        for (days in listOf(7, 14, 30, 60, 100)) awaitText("$days din")
        assertEquals(1, compose.onAllNodesWithText("+10 Bonus Coins").fetchSemanticsNodes().size)
        assertEquals(5, compose.onAllNodesWithText("⬜").fetchSemanticsNodes().size)
    }

    // A kind is picked ("Watch"), "▶ Watch Now" counts its seconds, then the coins come; "Watch More" picks again.
    @Test
    fun aVideoIsWatchedForCoins() {
        startEarnTab()
        // Several nodes read "Watch", so the first kind is clicked directly.
        compose.onAllNodesWithText("Watch")[0].performClick()
        tap("▶ Watch Now")
        awaitText("30s")
        // The countdown follows the Compose main clock, so moving it 31 s takes it past the 30 s
        // shown.
        compose.mainClock.advanceTimeBy(31_000)
        awaitText("✅ +2 coins mile!")
        // The coins must also reach the view model's profile, not only the message on screen.
        await("the coins") { vm.profile.value?.coins == 2 }
        tap("Watch More")
        awaitText("⚡ Short")
    }

    @Test
    fun theReferralCodeIsCopiedAndTheLinkShared() {
        startEarnTab()
        // The code is fetched from the server so the screen and the clipboard can be compared
        // against it.
        val referral = runBlocking { RetrofitClient.api.getReferral(me.token) }
        awaitText(referral.code)
        tap("Copy Code")
        awaitText("✓ Copied")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(referral.code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap("Share 📤")
        // Sharing launches a chooser whose EXTRA_INTENT carries the text, which must end with the
        // referral link.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated but still returns the wrapped
        // intent.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(referral.referralLink))
    }

    @Test
    fun theGamesSheetOpensAndCloses() {
        start()
        tap("🎮 Games")
        awaitText("Coins jeeto, dosto ko harao!")
        // The close button is clicked without scrolling, since it sits on the sheet itself.
        compose.onNodeWithText("✕").performClick()
        // The sheet closes asynchronously, so the test waits for its text to disappear.
        await("the sheet to close") { !shows("Coins jeeto, dosto ko harao!") }
    }
}

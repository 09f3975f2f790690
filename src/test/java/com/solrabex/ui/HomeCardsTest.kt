package com.solrabex.ui

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import app.ui.HomeUi
import com.solrabex.BackendStub
import com.solrabex.MainActivity
import com.solrabex.data.LoginRequest
import com.solrabex.data.LoginResponse
import com.solrabex.network.RetrofitClient
import com.solrabex.network.SocketManager
import com.solrabex.viewmodel.MainViewModel
import com.solrabex.viewmodel.QueueState
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The home tab's cards, tapped as a user would, with the activity's MainViewModel against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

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
        started.forEach { it.pause().stop().destroy() }
        SocketManager.disconnect()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun login(name: String): LoginResponse = runBlocking {
        val id = UUID.randomUUID().toString().take(8)
        RetrofitClient.api.login(LoginRequest("ch_$id", "$name $id"))
    }

    // The home screen as AppContentLambda composes it, signed in as [me].
    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).also { started.add(it) }.setup().get()
        vm = activity.mainViewModel
        vm.init(me.token)
        activity.setContent { HomeUi.HomeScreen(vm, {}, {}, currentComposer, 0) }
        awaitText("${me.user.channelName}")
    }

    private fun await(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) {
                "timed out waiting for $what; screen:\n" + compose.onAllNodes(androidx.compose.ui.test.isRoot())[0].printToString()
            }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        compose.waitForIdle()
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun awaitText(text: String) = await(text) { shows(text) }

    private fun tap(text: String) {
        compose.onNodeWithText(text).performScrollTo().performClick()
    }

    @Test
    fun aFinishedTaskIsClaimedFromHome() {
        runBlocking { RetrofitClient.api.claimDailyBonus(me.token) }
        start()
        awaitText("2 Coins")
        tap("🎯 Daily Tasks")
        awaitText("Claim!")
        tap("Claim!")
        awaitText("✅ +2 coins mile!")
        awaitText("4 Coins")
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
        await("socket") { SocketManager.isConnected() }
        tap("▶ Join Queue & Earn Coins")
        awaitText("Leave Queue")
        val partner = login("Partner")
        runBlocking { RetrofitClient.api.joinQueue(partner.token) }
        awaitText("Match Mila!")
        awaitText(partner.user.channelName)
        tap("Subscribe Karo")
        assertEquals(partner.user.channelUrl, shadowOf(activity).nextStartedActivity.dataString)
        awaitText("Subscribe kiya - Confirm karo")
        val match = (vm.queueState.value as QueueState.Matched).match
        runBlocking { RetrofitClient.api.confirmSubscribe(partner.token, match.matchId) }
        awaitText("✅ ${partner.user.channelName}")
        tap("Confirm & Coin Lo")
        awaitText("▶ Join Queue & Earn Coins")
        awaitText("${match.coinsReward} Coins")
    }

    @Test
    fun theGamesSheetOpensAndCloses() {
        start()
        tap("🎮 Games")
        awaitText("Coins jeeto, dosto ko harao!")
        compose.onNodeWithText("✕").performClick()
        await("the sheet to close") { !shows("Coins jeeto, dosto ko harao!") }
    }
}

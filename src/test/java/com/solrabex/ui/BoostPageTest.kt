/*
 * Drives the promote tab of ChatReplyScreen through MainViewModel against the backend server
 * Backend starts, using b.token from ChatTestBase. promoteTab first earns coins through the API,
 * then initialises the view model, shows the screen in a fresh MainActivity and waits for the
 * profile. It runs the test body and always tears the activity down afterwards. Tests reach
 * controls by their visible text through the one scrollable container. Where a test raises the
 * coins midway, it reloads the profile so the screen sees the new balance.
 */
package com.solrabex.ui

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.solrabex.MainActivity
import com.solrabex.data.ReferralApplyRequest
import com.solrabex.data.WatchRewardRequest
import com.solrabex.network.RetrofitClient
import com.solrabex.ui.screens.ChatReplyScreen
import com.solrabex.viewmodel.ChatTestBase
import com.solrabex.viewmodel.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The promote tab (plans, the video order, the boost page) as user B drives it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BoostPageTest : ChatTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * One view model per test instance, initialised in promoteTab before any screen reads it.
     */
    private val vm = MainViewModel()

    // The promote tab, as B with [coins] earned by watching.
    private fun promoteTab(coins: Int = 0, job: () -> Unit) {
        // coins / 10 requests of WatchRewardRequest(10): 20 gives 2 requests, and 25 would also
        // give 2, since the division rounds down.
        runBlocking { repeat(coins / 10) { RetrofitClient.api.submitWatchReward(b.token, WatchRewardRequest(10)) } }
        // Comes before the activity, so the screen composed below reads a view model that already
        // has the token.
        vm.init(b.token)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            controller.get().setContent { ChatReplyScreen(vm) }
            // The extra step lets Compose settle on each poll, so the loaded profile has been
            // drawn before job runs.
            waitUntil("the profile", { compose.waitForIdle() }) { vm.profile.value != null }
            job()
        } finally {
            controller.pause().stop().destroy()
            // Runs the work the teardown posted, so none of it leaks into the next test.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * onNode requires exactly one node with a scroll action; a second scrollable container would
     * make it fail.
     */
    private fun scrollTo(text: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))

    @Test
    fun aPickedTierIsConfirmedAndTheChannelIsListedAsBoosted() = promoteTab(20) {
        scrollTo("Coins se channel top pe dikhao")
        scrollTo("2 Ghante")
        awaitText("Tap to boost")
        compose.onNodeWithText("2 Ghante").performClick()
        // The picked tier must show its short label before the boost button is pressed.
        awaitText("2h")
        compose.onNodeWithText("⚡ Boost").performClick()
        // Polls until the view model lists a boosted channel, letting Compose settle each round.
        waitUntil("boosted") { compose.waitForIdle(); vm.boostedChannels.value.isNotEmpty() }
        scrollTo(b.user.channelName)
        scrollTo("✅ Channel boost ho gaya")
        scrollTo("Boosted - Active")
    }

    // Refused while the coins are short, then without a link and with a link that is not YouTube's; placed once
    // all is right.
    @Test
    fun aVideoOrderIsPlacedOnceCoinsAndTheLinkAreRight() = promoteTab {
        scrollTo("❌ Need 50 coins")
        // At 0 coins the submit button names the 50 it needs and stays disabled.
        compose.onNodeWithText("❌ Need 50 coins").assertIsNotEnabled()
        runBlocking { repeat(5) { RetrofitClient.api.submitWatchReward(b.token, WatchRewardRequest(10)) } }
        // Five requests of 10 bring the balance to 50; reloading the profile is what lets the
        // screen see it.
        vm.loadProfile()
        awaitText("🚀 Submit (50 coins)")
        compose.onNodeWithText("🚀 Submit (50 coins)").performClick()
        awaitText("❌ Video URL daalo")
        // Only one field here takes text, so hasSetTextAction finds the link field.
        compose.onNode(hasSetTextAction()).performTextInput("https://example.com/v")
        compose.onNodeWithText("🚀 Submit (50 coins)").performClick()
        awaitText("❌ Valid YouTube URL daalo")
        compose.onNode(hasSetTextAction()).performTextReplacement("https://youtu.be/abc")
        compose.onNodeWithText("🚀 Submit (50 coins)").performClick()
        awaitText("✅ Video promotion shuru ho gaya")
        // The order takes the whole 50, leaving 0.
        waitUntil("the coins", { compose.waitForIdle() }) { vm.profile.value?.coins == 0 }
    }

    // No plan is open to 0 coins; with 1000 (50 friends joined with B's code) the first is bought.
    @Test
    fun aPlanIsBoughtFromThePlanCards() = promoteTab {
        scrollTo("🔥 Best Value")
        // All three plan cards show the shortage text at 0 coins.
        assertEquals(3, compose.onAllNodesWithText("Coins kam hain").fetchSemanticsNodes().size)
        runBlocking {
            val code = RetrofitClient.api.getReferral(b.token).code
            // Each applyReferral uses a fresh login's token with the code from
            // getReferral(b.token); 50 of them give the 1000 the comment above names.
            repeat(50) { RetrofitClient.api.applyReferral(login("F").token, ReferralApplyRequest(code)) }
        }
        vm.loadProfile()
        awaitText("Buy")
        compose.onNodeWithText("Buy").performClick()
        awaitText("✅ 100 subscribers ka order lag gaya")
        // The plan costs the whole 1000, leaving 0.
        waitUntil("the coins", { compose.waitForIdle() }) { vm.profile.value?.coins == 0 }
    }

    private fun awaitText(text: String) = waitUntil(text) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }
}

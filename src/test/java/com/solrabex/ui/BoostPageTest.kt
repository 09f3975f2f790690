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
import com.solrabex.MainActivity
import com.solrabex.data.WatchRewardRequest
import com.solrabex.network.RetrofitClient
import com.solrabex.ui.screens.ChatReplyScreen
import com.solrabex.viewmodel.ChatTestBase
import com.solrabex.viewmodel.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The promote tab's boost page (ChatListContent) as user B drives it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BoostPageTest : ChatTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPickedTierIsConfirmedAndTheChannelIsListedAsBoosted() {
        runBlocking { repeat(2) { RetrofitClient.api.submitWatchReward(b.token, WatchRewardRequest(10)) } }
        val vm = MainViewModel().also { it.init(b.token) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            controller.get().setContent { ChatReplyScreen(vm) }
            awaitText("20 Coins")
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("2 Ghante"))
            awaitText("Tap to boost")
            compose.onNodeWithText("2 Ghante").performClick()
            awaitText("2h")
            compose.onNodeWithText("⚡ Boost").performClick()
            waitUntil("boosted") { compose.waitForIdle(); vm.boostedChannels.value.isNotEmpty() }
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(b.user.channelName))
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("✅ Channel boost ho gaya"))
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun awaitText(text: String) = waitUntil(text) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }
}

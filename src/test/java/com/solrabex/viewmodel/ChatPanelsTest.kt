/*
 * Renders the received-request, blocked-user and sent-request panels together in one activity, all
 * fed from B's ChatViewModel, and answers them by clicking. The server is seeded first, and the
 * view model must hold exactly one entry in each list before anything is composed. The panels
 * therefore start non-empty, and each button text appears once.
 */
package com.solrabex.viewmodel

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.ChatPanelContent
import app.ui.RequestListContent
import com.solrabex.data.CreateDmRequest
import com.solrabex.network.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The request and blocked-user panels (ChatPanelContent, RequestListContent) on the view model's lists. */
@RunWith(RobolectricTestRunner::class)
class ChatPanelsTest : ChatTestBase() {
    /**
     * The empty rule gives node lookups without setting content; the content is set on a
     * Robolectric activity instead.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun requestsAndBlockedUsersAreAnsweredFromThePanels() {
        val c = login("Asker")
        val d = login("Asked")
        runBlocking {
            // B blocks A, C asks B, and B asks D, giving one entry each for blocked, received and
            // sent.
            RetrofitClient.api.blockUser(b.token, a.user._id)
            RetrofitClient.api.sendChatRequest(c.token, CreateDmRequest(b.user._id))
            RetrofitClient.api.sendChatRequest(b.token, CreateDmRequest(d.user._id))
        }
        val vm = chatViewModel()
        waitUntil("lists") { vm.pendingRequests.value.size == 1 && vm.blockedUsers.value.size == 1 && vm.sentRequests.value.size == 1 }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // On each composition the flow's current value is copied into the remembered state the
            // panel reads, so the panel follows the view model.
            val received = remember { mutableStateOf<Any?>(null) }.apply { value = vm.pendingRequests.collectAsState().value }
            val blocked = remember { mutableStateOf<Any?>(null) }.apply { value = vm.blockedUsers.collectAsState().value }
            // The sent list is read once from the flow's current value and does not follow later
            // changes; it is only checked for D's name.
            val sent = remember { mutableStateOf<Any?>(vm.sentRequests.value) }
            Column {
                with(ChatPanelContent(1, vm, received, remember { mutableStateOf(true) })) { Content() }
                with(ChatPanelContent(0, vm, blocked, remember { mutableStateOf(true) })) { Content() }
                RequestListContent(sent, remember { mutableStateOf(0) }, 1).invoke(this, currentComposer, 0)
            }
        }
        // D's channel name proves the sent-request list rendered.
        compose.onNodeWithText(d.user.channelName).assertExists()
        // With one entry per panel, "Accept" and "Unblock" each match a single node.
        compose.onNodeWithText("Accept").performClick()
        compose.onNodeWithText("Unblock").performClick()
        waitUntil("answered") { vm.rooms.value.any { it.otherUserId == c.user._id } && vm.blockedUsers.value.isEmpty() }
        // Both panels fall back to their empty texts once answered.
        compose.onNodeWithText("Koi received request nahi").assertExists()
        compose.onNodeWithText("Koi blocked user nahi").assertExists()
    }
}

package com.solrabex.ui

import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.CallUi
import app.ui.ChatUi
import com.solrabex.music.MusicViewModel
import app.ui.VoiceChatComposables
import com.solrabex.MainActivity
import com.solrabex.data.CreateGroupRequest
import com.solrabex.network.RetrofitClient
import com.solrabex.viewmodel.CallState
import com.solrabex.viewmodel.CallViewModel
import com.solrabex.viewmodel.ChatTestBase
import com.solrabex.viewmodel.GroupVoiceChatViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The call overlays and the voice chat screen, used by tapping as B, against A with its own socket. */
@RunWith(RobolectricTestRunner::class)
class CallScreensTest : ChatTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var activity: ActivityController<MainActivity>? = null

    @After
    fun closeActivity() {
        activity?.pause()?.stop()?.destroy()
    }

    private fun waitUntilShown(what: String, cond: () -> Boolean) = waitUntil(what, compose::waitForIdle, cond)

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { activity = it }.setup().get()

    @Test
    fun incomingCallIsAcceptedAfterThePermissionStepAndEndedOnTheCallScreen() {
        val caller = appViewModels()[CallViewModel::class.java]
        val callee = CallViewModel(app, connectA())
        var asked = 0
        val permissionStep: (Any?) -> Any? = { granted -> asked++; (granted as () -> Any?).invoke() }
        // As AppContentLambda draws the overlays.
        start().setContent {
            val state by callee.callState.collectAsState()
            if (state == CallState.INCOMING) CallUi.IncomingCallScreen(callee, {}, permissionStep, currentComposer, 0)
            if (state == CallState.CALLING || state == CallState.IN_CALL) CallUi.ActiveCallScreen(callee, {}, {}, currentComposer, 0)
        }
        caller.startCall(dm._id, a.user.channelName, "audio")
        waitUntilShown("ringing") { callee.callState.value == CallState.INCOMING }
        compose.onNodeWithText(b.user.channelName).assertExists()
        compose.onNodeWithText("Accept").performClick()
        waitUntilShown("connected") { caller.isConnected.value && callee.isConnected.value }
        assertEquals(1, asked)
        compose.onNodeWithText("00:00").assertExists()
        compose.onNodeWithText("End").performClick()
        waitUntilShown("caller idle") { caller.callState.value == CallState.IDLE }
    }

    @Test
    fun voiceChatScreenShowsTheOthersAndTheAdminEndsIt() {
        val group = runBlocking { RetrofitClient.api.createGroup(b.token, CreateGroupRequest("Team", listOf(a.user._id))).room }
        val owner = appViewModels()[GroupVoiceChatViewModel::class.java]
        val member = GroupVoiceChatViewModel(app, connectA())
        var back = 0
        start().setContent { VoiceChatComposables.VoiceChatScreen(group._id, owner, { back++ }, {}) }
        owner.join(group._id, b.user._id, "", "", true)
        waitUntilShown("owner in") { owner.isJoined.value }
        member.join(group._id, a.user._id, "", "", false)
        waitUntilShown("member in") { owner.participants.value.size == 2 }
        compose.onNodeWithText(a.user.channelName).assertExists()
        compose.onNodeWithText("this is you").assertExists()
        member.toggleMute()
        waitUntilShown("listening") { owner.participants.value.any { it.muted } }
        compose.onNodeWithText("listening").assertExists()
        compose.onNodeWithText("End Voice Chat for Everyone").performClick()
        waitUntilShown("ended") { !member.isJoined.value && back == 1 }
        assertFalse(owner.isJoined.value)
    }

    @Test
    fun groupRoomMicJoinsAndOpensTheVoiceChat() {
        val group = runBlocking { RetrofitClient.api.createGroup(b.token, CreateGroupRequest("Team", listOf(a.user._id))).room }
        val provider = appViewModels()
        val chat = chatViewModel()
        val voice = provider[GroupVoiceChatViewModel::class.java]
        chat.openRoom(chat.rooms.value.first { it._id == group._id })
        start().setContent {
            ChatUi.ChatScreen(chat, {}, provider[CallViewModel::class.java], voice, provider[MusicViewModel::class.java], false, { _: Any?, _: Any? -> }, {},
                currentComposer, 0, 0)
        }
        compose.onNodeWithContentDescription("Voice Chat").performClick()
        waitUntilShown("joined") { voice.isJoined.value }
        compose.onNodeWithText("this is you").assertExists()
        compose.onNodeWithText("1 participants").assertExists()
    }
}

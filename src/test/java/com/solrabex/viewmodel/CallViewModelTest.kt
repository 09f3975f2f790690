/*
 * Runs two users' CallViewModels against each other through the server, checking callState,
 * connection flags, video and call history at each step. ring starts a call from B and waits for A
 * to see it ringing, and connect has A accept and waits until both sides are connected, so tests
 * call ring, then connect. Events from one side reach the other only through the server, which is
 * why each cross-user check polls with waitUntil while changes made locally are asserted at once.
 */
package com.solrabex.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import app.ui.ChatCallbackAction
import com.solrabex.data.CreateGroupRequest
import com.solrabex.data.GroupInfoResponse
import com.solrabex.network.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Calls between two users through the backend stand-in and the WebRTC stand-in: the caller B's view model is
 * the app's (SocketManager), the callee A's has its own socket.
 */
@RunWith(RobolectricTestRunner::class)
class CallViewModelTest : ChatTestBase() {
    /**
     * B's view model, taken from the app's own view models.
     */
    private lateinit var caller: CallViewModel
    /**
     * A's view model, built here over the connection from connectA().
     */
    private lateinit var callee: CallViewModel

    @Before
    fun callers() {
        caller = appViewModels()[CallViewModel::class.java]
        callee = CallViewModel(app, connectA())
    }

    private fun ring(type: String) {
        // The call goes to the direct room with A's channel name, and CALLING is set
        // synchronously, before any server reply.
        caller.startCall(dm._id, a.user.channelName, type)
        assertEquals(CallState.CALLING, caller.callState.value)
        // A learns of the call only through its socket, so this polls; A must then see B's name
        // and the requested type.
        waitUntil("incoming") { callee.callState.value == CallState.INCOMING }
        assertEquals(b.user.channelName, callee.remoteName.value)
        assertEquals(type, callee.callType.value)
    }

    private fun connect() {
        callee.acceptCall()
        // Both sides must be IN_CALL and report a connected media link before a test acts on the
        // call.
        waitUntil("both in call and connected") {
            caller.callState.value == CallState.IN_CALL && callee.callState.value == CallState.IN_CALL &&
                caller.isConnected.value && callee.isConnected.value
        }
    }

    @Test
    fun audioCallAcceptedThenEndedIsInTheHistory() {
        ring("audio")
        connect()
        // An audio call carries no remote video.
        assertEquals(false, caller.hasRemoteVideo.value)
        caller.endCall()
        // A's return to IDLE comes through the server; B's own endCall has already set B to IDLE.
        waitUntil("both idle") { callee.callState.value == CallState.IDLE }
        assertEquals(CallState.IDLE, caller.callState.value)
        caller.loadCallHistory() // the load at reset may reach the server before the end does
        // History lists the newest call first, and it counts as completed only after both sides
        // connected.
        waitUntil("history") { caller.callHistory.value.firstOrNull()?.status == "completed" }
        val entry = caller.callHistory.value.first()
        assertTrue(entry.isOutgoing)
        assertEquals("audio", entry.callType)
    }

    @Test
    fun declinedCallEndsForTheCallerAndIsInTheHistory() {
        ring("audio")
        callee.declineCall()
        // Declining sets A to IDLE at once, while B hears of it through the server.
        assertEquals(CallState.IDLE, callee.callState.value)
        waitUntil("caller idle") { caller.callState.value == CallState.IDLE }
        caller.loadCallHistory()
        waitUntil("history") { caller.callHistory.value.firstOrNull()?.isDeclined == true }
    }

    @Test
    fun videoCallShowsEachOthersVideoAndShareTheScreen() {
        ring("video")
        connect()
        waitUntil("remote video both ways") { caller.hasRemoteVideo.value && callee.hasRemoteVideo.value }
        // RESULT_OK with an empty intent acts as a granted screen capture.
        caller.startScreenShare(Activity.RESULT_OK, Intent())
        waitUntil("sharing") { caller.isScreenSharing.value }
        caller.stopScreenShare()
        // Stopping clears the flag synchronously.
        assertFalse(caller.isScreenSharing.value)
        // Either side may end the call: here A ends it and B follows.
        callee.endCall()
        waitUntil("caller idle") { caller.callState.value == CallState.IDLE }
    }

    @Test
    fun voiceCallUpgradesToVideoWhenThePartnerAccepts() {
        ring("audio")
        connect()
        // A asks to upgrade, B sees the request and accepts, and both must switch callType to
        // video with remote video flowing.
        callee.requestVideoUpgrade()
        waitUntil("request shown") { caller.videoUpgradeRequest.value }
        caller.acceptVideoUpgrade()
        waitUntil("video both ways") {
            caller.callType.value == "video" && callee.callType.value == "video" &&
                caller.hasRemoteVideo.value && callee.hasRemoteVideo.value
        }
        caller.endCall()
    }

    @Test
    fun onlyOwnerAndAdminsStartAGroupCall() {
        // B creates the group with A as a plain member, so B is the owner and A has no admin
        // rights.
        val group = runBlocking { RetrofitClient.api.createGroup(b.token, CreateGroupRequest("Team", listOf(a.user._id))).room }
        // The header's call button (ChatCallbackAction mode 1) for a plain member: a toast, no call.
        val chat = appViewModels()[ChatViewModel::class.java]
        val info = runBlocking { RetrofitClient.api.getGroupInfo(a.token, group._id) }
        // Run with A's group info and id, the header action refuses locally: no call starts and
        // only a toast is set.
        ChatCallbackAction(group, callee, chat, mutableStateOf<GroupInfoResponse?>(info), mutableStateOf<String?>(a.user._id)).invoke()
        assertEquals(CallState.IDLE, callee.callState.value)
        assertEquals("\uD83D\uDCDE Sirf Owner aur Admins call mein join kar sakte hain", chat.toastMsg.value)
        // The server holds the same rule.
        callee.startCall(group._id, group.name, "audio")
        waitUntil("refused") { callee.callState.value == CallState.IDLE }
        assertEquals("Sirf Owner aur Admins call kar sakte hain", callee.callError.value)

        // B as owner may call, and A as a member is rung.
        caller.startCall(group._id, group.name, "audio")
        waitUntil("member rung") { callee.callState.value == CallState.INCOMING }
        caller.endCall()
        waitUntil("member idle") { callee.callState.value == CallState.IDLE }
    }
}

package com.solrabex.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.solrabex.BackendStub
import com.solrabex.data.ChatRoom
import com.solrabex.data.CreateDmRequest
import com.solrabex.data.CreateGroupRequest
import com.solrabex.data.LoginRequest
import com.solrabex.data.LoginResponse
import com.solrabex.network.RetrofitClient
import com.solrabex.network.SocketManager
import io.socket.client.IO
import io.socket.client.Socket
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Calls between two users through the backend stand-in and the WebRTC stand-in: A's view model is the
 * app's (SocketManager), B's has its own socket.
 */
@RunWith(RobolectricTestRunner::class)
class CallViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val store = ViewModelStore()
    private var socketB: Socket? = null
    private lateinit var a: LoginResponse
    private lateinit var b: LoginResponse
    private lateinit var dm: ChatRoom
    private lateinit var callerA: CallViewModel
    private lateinit var calleeB: CallViewModel

    @Before
    fun setUp() {
        BackendStub.start()
        a = login("A")
        b = login("B")
        app.getSharedPreferences("prefs", 0).edit().putString("token", a.token).commit()
        runBlocking {
            RetrofitClient.api.addFriend(a.token, b.user._id)
            RetrofitClient.api.addFriend(b.token, a.user._id)
            dm = RetrofitClient.api.createDm(a.token, CreateDmRequest(b.user._id)).room
        }
        SocketManager.connect(a.token)
        val s = IO.socket(RetrofitClient.baseUrl, IO.Options.builder().setAuth(mapOf("token" to b.token)).build())
        s.connect()
        socketB = s
        waitUntil("sockets") { SocketManager.isConnected() && s.connected() }
        callerA = ViewModelProvider.create(store, ViewModelProvider.AndroidViewModelFactory(app))[CallViewModel::class.java]
        calleeB = CallViewModel(app, s)
    }

    @After
    fun tearDown() {
        store.clear()
        SocketManager.disconnect()
        socketB?.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun login(name: String): LoginResponse = runBlocking {
        val id = UUID.randomUUID().toString().take(8)
        RetrofitClient.api.login(LoginRequest("ch_$id", "$name $id"))
    }

    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun ring(type: String) {
        callerA.startCall(dm._id, b.user.channelName, type)
        assertEquals(CallState.CALLING, callerA.callState.value)
        waitUntil("incoming") { calleeB.callState.value == CallState.INCOMING }
        assertEquals(a.user.channelName, calleeB.remoteName.value)
        assertEquals(type, calleeB.callType.value)
    }

    private fun connect() {
        calleeB.acceptCall()
        waitUntil("both in call and connected") {
            callerA.callState.value == CallState.IN_CALL && calleeB.callState.value == CallState.IN_CALL &&
                callerA.isConnected.value && calleeB.isConnected.value
        }
    }

    @Test
    fun audioCallAcceptedThenEndedIsInTheHistory() {
        ring("audio")
        connect()
        assertEquals(false, callerA.hasRemoteVideo.value)
        callerA.endCall()
        waitUntil("both idle") { calleeB.callState.value == CallState.IDLE }
        assertEquals(CallState.IDLE, callerA.callState.value)
        callerA.loadCallHistory() // the load at reset may reach the server before the end does
        waitUntil("history") { callerA.callHistory.value.firstOrNull()?.status == "completed" }
        val entry = callerA.callHistory.value.first()
        assertEquals("completed", entry.status)
        assertTrue(entry.isOutgoing)
        assertEquals("audio", entry.callType)
    }

    @Test
    fun declinedCallEndsForTheCallerAndIsInTheHistory() {
        ring("audio")
        calleeB.declineCall()
        assertEquals(CallState.IDLE, calleeB.callState.value)
        waitUntil("caller idle") { callerA.callState.value == CallState.IDLE }
        callerA.loadCallHistory()
        waitUntil("history") { callerA.callHistory.value.firstOrNull()?.isDeclined == true }
    }

    @Test
    fun videoCallShowsEachOthersVideo() {
        ring("video")
        connect()
        waitUntil("remote video both ways") { callerA.hasRemoteVideo.value && calleeB.hasRemoteVideo.value }
        calleeB.endCall()
        waitUntil("caller idle") { callerA.callState.value == CallState.IDLE }
    }

    @Test
    fun voiceCallUpgradesToVideoWhenThePartnerAccepts() {
        ring("audio")
        connect()
        calleeB.requestVideoUpgrade()
        waitUntil("request shown") { callerA.videoUpgradeRequest.value }
        callerA.acceptVideoUpgrade()
        waitUntil("video both ways") {
            callerA.callType.value == "video" && calleeB.callType.value == "video" &&
                callerA.hasRemoteVideo.value && calleeB.hasRemoteVideo.value
        }
        callerA.endCall()
    }

    @Test
    fun onlyOwnerAndAdminsStartAGroupCall() {
        val group = runBlocking { RetrofitClient.api.createGroup(a.token, CreateGroupRequest("Team", listOf(b.user._id))).room }
        calleeB.startCall(group._id, group.name, "audio")
        waitUntil("refused") { calleeB.callState.value == CallState.IDLE }
        assertEquals("Sirf Owner aur Admins call kar sakte hain", calleeB.callError.value)

        callerA.startCall(group._id, group.name, "audio")
        waitUntil("member rung") { calleeB.callState.value == CallState.INCOMING }
        callerA.endCall()
        waitUntil("member idle") { calleeB.callState.value == CallState.IDLE }
    }
}

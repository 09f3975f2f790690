package com.solrabex.ui

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.ui.CallUi
import app.ui.VoiceChatComposables
import com.solrabex.BackendStub
import com.solrabex.MainActivity
import com.solrabex.data.CreateDmRequest
import com.solrabex.data.CreateGroupRequest
import com.solrabex.data.LoginRequest
import com.solrabex.data.LoginResponse
import com.solrabex.network.RetrofitClient
import com.solrabex.network.SocketManager
import com.solrabex.viewmodel.CallState
import com.solrabex.viewmodel.CallViewModel
import com.solrabex.viewmodel.GroupVoiceChatViewModel
import io.socket.client.IO
import io.socket.client.Socket
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The call overlays and the voice chat screen, used by tapping, against a second user with its own socket. */
@RunWith(RobolectricTestRunner::class)
class CallScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = RuntimeEnvironment.getApplication()
    private val store = ViewModelStore()
    private var activity: ActivityController<MainActivity>? = null
    private var socketB: Socket? = null
    private lateinit var a: LoginResponse
    private lateinit var b: LoginResponse

    @Before
    fun setUp() {
        BackendStub.start()
        a = login("A")
        b = login("B")
        runBlocking {
            RetrofitClient.api.addFriend(a.token, b.user._id)
            RetrofitClient.api.addFriend(b.token, a.user._id)
        }
        SocketManager.connect(a.token)
        val s = IO.socket(RetrofitClient.baseUrl, IO.Options.builder().setAuth(mapOf("token" to b.token)).build())
        s.connect()
        socketB = s
        repeat(500) { if (!(SocketManager.isConnected() && s.connected())) Thread.sleep(20) }
    }

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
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
            compose.waitForIdle()
        }
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { activity = it }.setup().get()

    @Test
    fun incomingCallIsAcceptedAfterThePermissionStepAndEndedOnTheCallScreen() {
        val dm = runBlocking { RetrofitClient.api.createDm(a.token, CreateDmRequest(b.user._id)).room }
        val caller = ViewModelProvider.create(store, ViewModelProvider.AndroidViewModelFactory(app))[CallViewModel::class.java]
        val callee = CallViewModel(app, socketB!!)
        var asked = 0
        val permissionStep: (Any?) -> Any? = { granted -> asked++; (granted as () -> Any?).invoke() }
        // As AppContentLambda draws the overlays.
        start().setContent {
            val state by callee.callState.collectAsState()
            if (state == CallState.INCOMING) CallUi.IncomingCallScreen(callee, {}, permissionStep, currentComposer, 0)
            if (state == CallState.CALLING || state == CallState.IN_CALL) CallUi.ActiveCallScreen(callee, {}, {}, currentComposer, 0)
        }
        caller.startCall(dm._id, b.user.channelName, "audio")
        waitUntil("ringing") { callee.callState.value == CallState.INCOMING }
        compose.onNodeWithText(a.user.channelName).assertExists()
        compose.onNodeWithText("Accept").performClick()
        waitUntil("connected") { caller.isConnected.value && callee.isConnected.value }
        assertEquals(1, asked)
        compose.onNodeWithText("00:00").assertExists()
        compose.onNodeWithText("End").performClick()
        waitUntil("caller idle") { caller.callState.value == CallState.IDLE }
    }

    @Test
    fun voiceChatScreenShowsTheOthersAndTheAdminEndsIt() {
        val group = runBlocking { RetrofitClient.api.createGroup(a.token, CreateGroupRequest("Team", listOf(b.user._id))).room }
        val owner = ViewModelProvider.create(store, ViewModelProvider.AndroidViewModelFactory(app))[GroupVoiceChatViewModel::class.java]
        val member = GroupVoiceChatViewModel(app, socketB!!)
        var back = 0
        start().setContent { VoiceChatComposables.VoiceChatScreen(group._id, owner, { back++ }, {}) }
        owner.join(group._id, a.user._id, "", "", true)
        waitUntil("owner in") { owner.isJoined.value }
        member.join(group._id, b.user._id, "", "", false)
        waitUntil("member in") { owner.participants.value.size == 2 }
        compose.onNodeWithText(b.user.channelName).assertExists()
        compose.onNodeWithText("this is you").assertExists()
        member.toggleMute()
        waitUntil("listening") { owner.participants.value.any { it.muted } }
        compose.onNodeWithText("listening").assertExists()
        compose.onNodeWithText("End Voice Chat for Everyone").performClick()
        waitUntil("ended") { !member.isJoined.value && back == 1 }
        assertFalse(owner.isJoined.value)
    }
}

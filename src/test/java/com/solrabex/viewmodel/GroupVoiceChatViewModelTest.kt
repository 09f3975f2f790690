package com.solrabex.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.ui.ActionLambda
import com.solrabex.BackendStub
import com.solrabex.MainActivity
import com.solrabex.data.ChatRoom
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A group's voice chat between its owner A (the app's view model, SocketManager) and member B (own socket),
 * through the backend stand-in and the WebRTC stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GroupVoiceChatViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val store = ViewModelStore()
    private var socketB: Socket? = null
    private lateinit var a: LoginResponse
    private lateinit var b: LoginResponse
    private lateinit var group: ChatRoom

    @Before
    fun setUp() {
        BackendStub.start()
        a = login("A")
        b = login("B")
        runBlocking {
            RetrofitClient.api.addFriend(a.token, b.user._id)
            RetrofitClient.api.addFriend(b.token, a.user._id)
            group = RetrofitClient.api.createGroup(a.token, CreateGroupRequest("Team", listOf(b.user._id))).room
        }
        SocketManager.connect(a.token)
        waitUntil("socket") { SocketManager.isConnected() }
    }

    @After
    fun tearDown() {
        store.clear()
        SocketManager.disconnect()
        socketB?.close()
        app.getSharedPreferences("prefs", 0).edit().clear().commit()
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

    private fun ownerVm() = ViewModelProvider.create(store, ViewModelProvider.AndroidViewModelFactory(app))[GroupVoiceChatViewModel::class.java]

    private fun memberVm(): GroupVoiceChatViewModel {
        val s = IO.socket(RetrofitClient.baseUrl, IO.Options.builder().setAuth(mapOf("token" to b.token)).build())
        s.connect()
        socketB = s
        waitUntil("socket B") { s.connected() }
        return GroupVoiceChatViewModel(app, s)
    }

    private fun ids(vm: GroupVoiceChatViewModel) = vm.participants.value.map { it.userId }.toSet()

    @Test
    fun twoJoinSeeEachOtherMuteAndLeave() {
        val owner = ownerVm()
        val member = memberVm()
        owner.join(group._id, a.user._id, "", "", true)
        waitUntil("owner joined") { owner.isJoined.value }
        member.join(group._id, b.user._id, "", "", false)
        val both = setOf(a.user._id, b.user._id)
        waitUntil("each sees both, audio connected") {
            ids(owner) == both && ids(member) == both &&
                owner.connectedPeers.value == setOf(b.user._id) && member.connectedPeers.value == setOf(a.user._id)
        }

        member.toggleMute()
        waitUntil("owner sees the mute") { owner.participants.value.single { it.userId == b.user._id }.muted }

        member.leave()
        assertNull(member.currentRoomId)
        waitUntil("owner alone") { ids(owner) == setOf(a.user._id) && owner.connectedPeers.value.isEmpty() }
    }

    @Test
    fun memberCannotOpenItAndTheAdminEndsItForEveryone() {
        val owner = ownerVm()
        val member = memberVm()
        member.join(group._id, b.user._id, "", "", false)
        waitUntil("refused") { member.currentRoomId == null }
        assertEquals("Voice chat abhi shuru nahi hua", member.error.value)

        owner.join(group._id, a.user._id, "", "", true)
        waitUntil("owner joined") { owner.isJoined.value }
        member.join(group._id, b.user._id, "", "", false)
        waitUntil("member joined") { member.isJoined.value }
        member.endForEveryone()
        owner.endForEveryone()
        waitUntil("ended for both") { !owner.isJoined.value && !member.isJoined.value }
        assertNull(owner.currentRoomId)
        assertNull(member.currentRoomId)
    }

    @Test
    fun inviteSharesTheVoiceChatLink() {
        val owner = ownerVm()
        owner.join(group._id, a.user._id, "", "", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ActionLambda(owner, "Team", activity, 11).invoke()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Group: Team\nJoin here: https://api.sharehost.example/vc/${group._id}\n"))
        controller.pause().stop().destroy()
    }

    @Test
    fun pendingLinkJoinsTheVoiceChat() {
        val prefs = app.getSharedPreferences("prefs", 0)
        prefs.edit().putString("token", a.token).putString("auto_join_vc", group._id).commit()
        val owner = ownerVm()
        waitUntil("joined from the link") { owner.isJoined.value }
        assertEquals(group._id, owner.currentRoomId)
        assertEquals(setOf(a.user._id), ids(owner))
        assertEquals(true, owner.isAdmin)
        assertNull(prefs.getString("auto_join_vc", null))
    }
}

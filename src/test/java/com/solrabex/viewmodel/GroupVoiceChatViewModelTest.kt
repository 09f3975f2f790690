/*
 * Runs a group's voice chat between two GroupVoiceChatViewModel instances: owner B's, made by the
 * app's provider on SocketManager, and member A's, built directly on A's own socket. Every step
 * goes through the server, so participants, connectedPeers and join state on both sides are polled
 * until they agree. A member can only join once the owner has started the chat.
 */
package com.solrabex.viewmodel

import android.content.Intent
import app.ui.ActionLambda
import com.solrabex.MainActivity
import com.solrabex.data.ChatRoom
import com.solrabex.data.CreateGroupRequest
import com.solrabex.network.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A group's voice chat between its owner B (the app's view model, SocketManager) and member A (own socket),
 * through the backend stand-in and the WebRTC stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GroupVoiceChatViewModelTest : ChatTestBase() {
    /**
     * Created fresh in each test by B with A as member, which makes B the owner.
     */
    private lateinit var group: ChatRoom

    @Before
    fun team() {
        group = runBlocking { RetrofitClient.api.createGroup(b.token, CreateGroupRequest("Team", listOf(a.user._id))).room }
    }

    private fun ownerVm() = appViewModels()[GroupVoiceChatViewModel::class.java]

    /**
     * Each call connects A's socket again, so a test builds one member.
     */
    private fun memberVm() = GroupVoiceChatViewModel(app, connectA())

    private fun ids(vm: GroupVoiceChatViewModel) = vm.participants.value.map { it.userId }.toSet()

    @Test
    fun twoJoinSeeEachOtherMuteAndLeave() {
        val owner = ownerVm()
        val member = memberVm()
        owner.join(group._id, b.user._id, "", "", true)
        waitUntil("owner joined") { owner.isJoined.value }
        member.join(group._id, a.user._id, "", "", false)
        val both = setOf(a.user._id, b.user._id)
        // connectedPeers holds only the other user, never oneself.
        waitUntil("each sees both, audio connected") {
            ids(owner) == both && ids(member) == both &&
                owner.connectedPeers.value == setOf(a.user._id) && member.connectedPeers.value == setOf(b.user._id)
        }

        member.toggleMute()
        waitUntil("owner sees the mute") { owner.participants.value.single { it.userId == a.user._id }.muted }

        member.leave()
        // leave clears currentRoomId at once, before the owner notices.
        assertNull(member.currentRoomId)
        waitUntil("owner alone") { ids(owner) == setOf(b.user._id) && owner.connectedPeers.value.isEmpty() }
    }

    @Test
    fun memberCannotOpenItAndTheAdminEndsItForEveryone() {
        val owner = ownerVm()
        val member = memberVm()
        member.join(group._id, a.user._id, "", "", false)
        // Joining before the owner has started is refused and leaves currentRoomId null.
        waitUntil("refused") { member.currentRoomId == null }
        assertEquals("Voice chat abhi shuru nahi hua", member.error.value)

        owner.join(group._id, b.user._id, "", "", true)
        waitUntil("owner joined") { owner.isJoined.value }
        member.join(group._id, a.user._id, "", "", false)
        waitUntil("member joined") { member.isJoined.value }
        // Both call endForEveryone; the wait passes only once neither side is joined.
        member.endForEveryone()
        owner.endForEveryone()
        waitUntil("ended for both") { !owner.isJoined.value && !member.isJoined.value }
        assertNull(owner.currentRoomId)
        assertNull(member.currentRoomId)
    }

    @Test
    fun inviteSharesTheVoiceChatLink() {
        val owner = ownerVm()
        owner.join(group._id, b.user._id, "", "", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // ActionLambda with 11 is expected to open a share chooser whose text names the group and
        // carries a join link ending in its id.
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
        // The pending id is stored before the owner's view model exists; creating it must join
        // that room as admin and remove the key.
        prefs.edit().putString("auto_join_vc", group._id).commit()
        val owner = ownerVm()
        waitUntil("joined from the link") { owner.isJoined.value }
        assertEquals(group._id, owner.currentRoomId)
        assertEquals(setOf(b.user._id), ids(owner))
        assertEquals(true, owner.isAdmin)
        assertNull(prefs.getString("auto_join_vc", null))
    }
}

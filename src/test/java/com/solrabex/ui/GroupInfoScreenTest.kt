package com.solrabex.ui

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertAll
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import app.ui.ChatUi
import com.solrabex.MainActivity
import com.solrabex.data.ChatRoom
import com.solrabex.data.CreateGroupRequest
import com.solrabex.data.GroupAcceptRequest
import com.solrabex.data.LoginResponse
import com.solrabex.data.SubAdminRequest
import com.solrabex.music.MusicViewModel
import com.solrabex.network.RetrofitClient
import com.solrabex.viewmodel.CallViewModel
import com.solrabex.viewmodel.ChatTestBase
import com.solrabex.viewmodel.ChatViewModel
import com.solrabex.viewmodel.GroupVoiceChatViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Issue 15: group info as the chat screen hosts it (GroupInfoContent and its pieces), B owning a group with A. */
@RunWith(RobolectricTestRunner::class)
class GroupInfoScreenTest : ChatTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var controller: ActivityController<MainActivity>? = null
    private lateinit var group: ChatRoom
    private lateinit var vm: ChatViewModel

    @After
    fun closeActivity() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The group's room open in the chat screen, and its info panel opened from the room's header
    private fun openGroupInfo(vararg more: LoginResponse) {
        group = runBlocking { RetrofitClient.api.createGroup(b.token, CreateGroupRequest("Team", listOf(a.user._id) + more.map { it.user._id })).room }
        vm = chatViewModel()
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        val provider = ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(activity.application))
        activity.setContent {
            ChatUi.ChatScreen(vm, {}, provider[CallViewModel::class.java], provider[GroupVoiceChatViewModel::class.java],
                provider[MusicViewModel::class.java], false, { _: Any?, _: Any? -> }, {}, currentComposer, 0, 0)
        }
        vm.openRoom(vm.rooms.value.first { it._id == group._id })
        awaitText("Team")
        compose.onAllNodesWithText("Team")[0].performClick()
        awaitText("Members (${2 + more.size})")
    }

    private fun awaitText(text: String) {
        waitUntil(text) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
    }

    private fun info() = runBlocking { RetrofitClient.api.getGroupInfo(b.token, group._id) }

    @Test
    fun theMemberCardMakesAMemberAdminWithTheChosenRights() {
        openGroupInfo()
        compose.onNodeWithText(a.user.channelName).performClick()
        compose.onNodeWithText("Make Admin").performClick()
        awaitText("Admin Rights")
        // The editor is taller than Robolectric's screen: Save is clicked through its semantics
        compose.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil("admin") { info().room.subAdmins.orEmpty().any { it.userId == a.user._id } }
    }

    // "Edit Admin Rights" opens with the admin's own rights and saves them again; "Make Admin" for another member
    // then opens with none.
    @Test
    fun theRightsEditorOpensWithTheMembersOwnRights() {
        val c = login("C")
        openGroupInfo(c)
        val rights = mapOf("canPinMessages" to true, "canStartVoiceChat" to true)
        runBlocking { RetrofitClient.api.manageSubAdmin(b.token, group._id, SubAdminRequest(a.user._id, "add", rights)) }
        vm.loadGroupInfo(group._id)
        awaitText("⭐ Admin")
        compose.onNodeWithText(a.user.channelName).performClick()
        compose.onNodeWithText("Edit Admin Rights").performClick()
        awaitText("Admin Rights")
        compose.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil("saved") { vm.toastMsg.value == "⭐ Admin rights save ho gaye" }
        val saved = info().room.subAdmins!!.single()
        assertEquals(listOf(true, true), listOf(saved.canPinMessages, saved.canStartVoiceChat))
        compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText(c.user.channelName))
        compose.onNodeWithText(c.user.channelName).performClick()
        compose.onNodeWithText("Make Admin").performClick()
        awaitText("Admin Rights")
        compose.onAllNodes(isToggleable()).assertAll(isOff())
    }

    @Test
    fun theAddMemberSearchInvitesTheUserPicked() {
        val c = login("C")
        openGroupInfo()
        compose.onNodeWithText("Add Member").performClick()
        awaitText("Add Member")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(c.user.channelName)
        awaitText(c.user.channelName)
        compose.onAllNodesWithText(c.user.channelName).onLast().performClick()
        awaitText("📨 Invite bhej diya")
        compose.onAllNodesWithText("Add Member").assertCountEquals(1)
        runBlocking { RetrofitClient.api.acceptGroupInvite(c.token, GroupAcceptRequest(group._id)) }
        assertEquals(3, info().members.size)
    }

    @Test
    fun theInviteLinkTileShowsTheGroupsLink() {
        openGroupInfo()
        compose.onNodeWithText("Invite Link").performClick()
        awaitText("Group Invite Link")
        awaitText(runBlocking { RetrofitClient.api.getGroupInviteLink(b.token, group._id).inviteLink })
    }
}

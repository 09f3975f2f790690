/*
 * Tests the group info panel inside the chat screen, with B owning a group with A unless a test
 * makes A the owner. openGroupInfo creates the group through the API, starts MainActivity,
 * composes ChatUi.ChatScreen with this test's ChatViewModel and a picker that returns a small
 * JPEG, opens the group's room and then its info panel from the header. Tests act on the panel and
 * confirm results on the server through info() or through the view model's toast. The controller
 * is kept so closeActivity can tear the activity down after each test.
 */
package com.solrabex.ui

import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertAll
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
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
import androidx.compose.ui.test.performTextReplacement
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
import java.io.File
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

/** Group info as the chat screen hosts it (GroupInfoContent and its pieces, the header's edit), B owning a group with A. */
@RunWith(RobolectricTestRunner::class)
class GroupInfoScreenTest : ChatTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Null until openGroupInfo builds the activity; the safe calls let teardown run when a test
     * fails before that.
     */
    private var controller: ActivityController<MainActivity>? = null
    private lateinit var group: ChatRoom
    /**
     * Not taken from the activity's provider: the screen is handed this instance, so calls like
     * loadGroupInfo in a test reach what it shows.
     */
    private lateinit var vm: ChatViewModel
    /**
     * MIME types requested from the picker, checked after the photo change.
     */
    private val picked = mutableListOf<String>()

    @After
    fun closeActivity() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The group's room open in the chat screen (the picker answers with a small image), and its info panel
    // opened from the room's header; [owner] made the group with the other of A and B, and [more]
    private fun openGroupInfo(vararg more: LoginResponse, owner: LoginResponse = b) {
        // Whichever of A and B does not own the group joins it; more adds further members, so
        // openGroupInfo(c) gives three.
        val member = if (owner == b) a else b
        group = runBlocking { RetrofitClient.api.createGroup(owner.token, CreateGroupRequest("Team", listOf(member.user._id) + more.map { it.user._id })).room }
        vm = chatViewModel()
        val activity = Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()
        val provider = ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(activity.application))
        // Records the MIME, writes a 64-byte photo.jpg to the cache and returns it as image/jpeg.
        val onPickFile = { mime: String, callback: Function3<Any?, Any?, Any?, Any?> ->
            picked += mime
            val file = File(activity.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
            callback(Uri.fromFile(file), "image/jpeg", "photo.jpg")
        }
        activity.setContent {
            ChatUi.ChatScreen(vm, {}, provider[CallViewModel::class.java], provider[GroupVoiceChatViewModel::class.java],
                provider[MusicViewModel::class.java], false, onPickFile, {}, currentComposer, 0, 0)
        }
        // Opens the room through the view model rather than the list; first throws if the group is
        // not yet in rooms.
        vm.openRoom(vm.rooms.value.first { it._id == group._id })
        awaitText("Team")
        // The first "Team" node is the room header; clicking it opens the info panel.
        compose.onAllNodesWithText("Team")[0].performClick()
        // Waits for the member count, 2 plus the extras, e.g. "Members (3)" with C, so the panel
        // has loaded.
        awaitText("Members (${2 + more.size})")
    }

    private fun awaitText(text: String) {
        // Same substring match as the chat test's wait; waitForIdle then settles recomposition.
        waitUntil(text) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
    }

    /**
     * Reads with B's token whichever user owns the group.
     */
    private fun info() = runBlocking { RetrofitClient.api.getGroupInfo(b.token, group._id) }

    @Test
    fun theMemberCardMakesAMemberAdminWithTheChosenRights() {
        openGroupInfo()
        compose.onNodeWithText(a.user.channelName).performClick()
        compose.onNodeWithText("Make Admin").performClick()
        awaitText("Admin Rights")
        // The editor is taller than Robolectric's screen: Save is clicked through its semantics
        compose.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        // subAdmins may be null; orEmpty treats that as no admins yet.
        waitUntil("admin") { info().room.subAdmins.orEmpty().any { it.userId == a.user._id } }
    }

    // "Edit Admin Rights" opens with the admin's own rights and saves them again; "Make Admin" for another member
    // then opens with none.
    @Test
    fun theRightsEditorOpensWithTheMembersOwnRights() {
        val c = login("C")
        openGroupInfo(c)
        val rights = mapOf("canPinMessages" to true, "canStartVoiceChat" to true)
        // A is given two rights through the API before the editor is opened.
        runBlocking { RetrofitClient.api.manageSubAdmin(b.token, group._id, SubAdminRequest(a.user._id, "add", rights)) }
        // Reloads so the panel shows A as admin.
        vm.loadGroupInfo(group._id)
        awaitText("⭐ Admin")
        compose.onNodeWithText(a.user.channelName).performClick()
        compose.onNodeWithText("Edit Admin Rights").performClick()
        awaitText("Admin Rights")
        compose.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        // Saving the rights unchanged must still succeed, seen by the success toast.
        waitUntil("saved") { vm.toastMsg.value == "⭐ Admin rights save ho gaye" }
        val saved = info().room.subAdmins!!.single()
        // The two rights survive being saved again.
        assertEquals(listOf(true, true), listOf(saved.canPinMessages, saved.canStartVoiceChat))
        // Scrolls the last scrollable container until C's row is composed, since it may lie off
        // screen.
        compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText(c.user.channelName))
        compose.onNodeWithText(c.user.channelName).performClick()
        compose.onNodeWithText("Make Admin").performClick()
        awaitText("Admin Rights")
        // Every toggle is off: the editor for a new admin does not carry A's rights over.
        compose.onAllNodes(isToggleable()).assertAll(isOff())
    }

    @Test
    fun theAddMemberSearchInvitesTheUserPicked() {
        val c = login("C")
        openGroupInfo()
        compose.onNodeWithText("Add Member").performClick()
        awaitText("Add Member")
        // The last text field is the dialog's search box.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(c.user.channelName)
        awaitText(c.user.channelName)
        // onLast picks the search result among the nodes showing C's name.
        compose.onAllNodesWithText(c.user.channelName).onLast().performClick()
        waitUntil("invited") { vm.toastMsg.value == "📨 Invite bhej diya" }
        // Only one "Add Member" remains, so the dialog has closed after the invite.
        compose.onAllNodesWithText("Add Member").assertCountEquals(1)
        // C joins only on accepting the invite, which makes three members.
        runBlocking { RetrofitClient.api.acceptGroupInvite(c.token, GroupAcceptRequest(group._id)) }
        assertEquals(3, info().members.size)
    }

    @Test
    fun theInviteLinkTileShowsTheGroupsLink() {
        openGroupInfo()
        compose.onNodeWithText("Invite Link").performClick()
        awaitText("Group Invite Link")
        // The link text must match what the server returns for the group.
        awaitText(runBlocking { RetrofitClient.api.getGroupInviteLink(b.token, group._id).inviteLink })
    }

    @Test
    fun theOwnerRenamesTheGroupAndChangesItsDescriptionAndPhoto() {
        openGroupInfo()
        // The last "Team" node is the name in the info header, whose click opens the rename
        // dialog.
        compose.onAllNodesWithText("Team").onLast().performClick()
        awaitText("Group Name Change Karo")
        // Replaces the whole field, so "Team" does not stay in front of the new name.
        compose.onNode(hasSetTextAction() and hasText("Group Name")).performTextReplacement("Squad")
        // The first Save is the rename dialog's.
        compose.onAllNodesWithText("Save")[0].performClick()
        waitUntil("renamed") { info().room.name == "Squad" }

        awaitText("Squad")
        compose.onAllNodesWithText("Squad").onLast().performClick()
        compose.onNode(hasSetTextAction() and hasText("Description")).performTextInput("Weekend players")
        // The last Save is the description dialog's.
        compose.onAllNodesWithText("Save").onLast().performClick()
        waitUntil("described") { info().room.description == "Weekend players" }

        // The picture: the header's one clickable node without a text
        awaitText("Weekend players")
        // Excludes every node that has any text or content description, leaving the picture.
        compose.onNode(hasClickAction() and hasText("", substring = true).not() and hasContentDescription("", substring = true).not())
            .performClick()
        waitUntil("photo") { info().room.pic.isNotEmpty() }
        // The photo change asks the picker for images only.
        assertEquals(listOf("image/*"), picked)
    }

    @Test
    fun anAdminWithoutTheRightIsRefusedTheRename() {
        // A owns the group and B joins as a plain member.
        openGroupInfo(owner = a)
        // B becomes admin with only the pin right, not the right to rename.
        runBlocking { RetrofitClient.api.manageSubAdmin(a.token, group._id, SubAdminRequest(b.user._id, "add", mapOf("canPinMessages" to true))) }
        vm.loadGroupInfo(group._id)
        // Waits until B's panel sees B as admin, so the rename dialog is reachable.
        waitUntil("admin") { vm.groupInfo.value?.isAdmin == true }
        compose.onAllNodesWithText("Team").onLast().performClick()
        awaitText("Group Name Change Karo")
        compose.onNode(hasSetTextAction() and hasText("Group Name")).performTextReplacement("Mine")
        compose.onAllNodesWithText("Save")[0].performClick()
        // The refusal shows as a toast and the server keeps the old name.
        waitUntil("refused") { vm.toastMsg.value == "Name update nahi hua" }
        assertEquals("Team", info().room.name)
    }

    @Test
    fun aWallpaperTileSetsTheRoomsBackground() {
        openGroupInfo()
        compose.onNodeWithText("Wallpaper").performClick()
        awaitText("Chat Wallpaper")
        compose.onNodeWithText("🌊").performClick()
        // Tapping the 🌊 tile stores "ocean" for this room's id in chatWallpapers.
        waitUntil("wallpaper") { vm.chatWallpapers.value[group._id] == "ocean" }
    }
}

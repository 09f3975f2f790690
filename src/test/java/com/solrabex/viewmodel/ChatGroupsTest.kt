/*
 * Exercises group chats through B's ChatViewModel, one view model action per step, each followed
 * by the toast it sets and often a check of server state read separately. Groups are made through
 * the API by whichever user a test needs as owner, and groupInfo is read with A's token, so checks
 * do not depend on what B's view model has loaded. Role rules run both ways: owners and admins
 * succeed, and a plain member's actions are refused with a toast while the server state stays
 * unchanged.
 */
package com.solrabex.viewmodel

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.ui.SubAdminSaveAction
import com.solrabex.data.ChatRoom
import com.solrabex.data.ChatUser
import com.solrabex.data.CreateGroupRequest
import com.solrabex.data.GroupAcceptRequest
import com.solrabex.data.GroupInviteRequest
import com.solrabex.data.LoginResponse
import com.solrabex.network.RetrofitClient
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Groups through ChatViewModel (user B) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatGroupsTest : ChatTestBase() {

    /**
     * Members are passed by user id, and the owner is included by the server: a group with one
     * member id has two members.
     */
    private fun groupOf(owner: LoginResponse, name: String, vararg members: LoginResponse): ChatRoom = runBlocking {
        RetrofitClient.api.createGroup(owner.token, CreateGroupRequest(name, members.map { it.user._id })).room
    }

    /**
     * Read as A, so it reflects the server rather than B's view model.
     */
    private fun infoAsA(roomId: String) = runBlocking { RetrofitClient.api.getGroupInfo(a.token, roomId) }

    @Test
    fun createGroupWithChosenMembers() {
        val vm = chatViewModel()
        vm.createGroup("Team", listOf(a.user._id))
        assertEquals("✅ Group ban gaya", toastOf(vm))
        val room = vm.rooms.value.first()
        assertTrue(room.isGroup && room.name == "Team")
        // B as creator plus A as the chosen member gives 2.
        assertEquals(2, infoAsA(room._id).members.size)
    }

    @Test
    fun searchAPublicGroupAndJoinIt() {
        val group = groupOf(a, "Cricket Club")
        val vm = chatViewModel()
        // The query is lower case while the name is mixed case, yet the group must still be found.
        vm.searchGroups("cricket club")
        waitUntil("results") { vm.groupResults.value.any { it._id == group._id } }
        // B is not yet a member, so joining is what adds the room.
        assertFalse(vm.groupResults.value.first { it._id == group._id }.isMember)
        vm.joinGroup(group._id)
        assertEquals("✅ Cricket Club join ho gaya", toastOf(vm))
        assertTrue(vm.rooms.value.any { it._id == group._id })
    }

    @Test
    fun groupInfoShowsMembersAndRoles() {
        val group = groupOf(a, "Info", b)
        val vm = chatViewModel()
        vm.loadGroupInfo(group._id)
        waitUntil("info") { vm.groupInfo.value != null }
        val info = vm.groupInfo.value!!
        assertEquals(setOf(a.user._id, b.user._id), info.members.map { it._id }.toSet())
        assertEquals(a.user._id, info.ownerId)
        assertFalse(info.isAdmin)
    }

    @Test
    fun inviteLinkIsForAdminsAndJoinsWhoOpensIt() {
        val group = groupOf(a, "Linked", b)
        val vm = chatViewModel()
        // B is only a member of A's group, so the link is refused and the callback is not awaited.
        vm.getGroupInviteLink(group._id) {}
        assertEquals("❌ Invite link sirf admin bana sakte hain", toastOf(vm))

        val own = groupOf(b, "Mine")
        // Starts empty, and the wait ends once B's own group returns a link.
        var link = ""
        vm.getGroupInviteLink(own._id) { link = it }
        waitUntil("link") { link.isNotEmpty() }
        val other = groupOf(a, "Other")
        val otherLink = runBlocking { RetrofitClient.api.getGroupInviteLink(a.token, other._id).inviteLink }
        // B joins through a link that A created, for a group B was never in.
        vm.joinGroupByLink(otherLink)
        assertEquals("✅ Other join ho gaya", toastOf(vm))
        assertTrue(vm.rooms.value.any { it._id == other._id })
    }

    @Test
    fun addAMemberBySearchAndInvite() {
        val c = login("Invitee")
        val group = groupOf(b, "Adders")
        val vm = chatViewModel()
        var found: List<ChatUser> = emptyList()
        // The search runs by channel name, and the callback receives the matching users.
        vm.searchUsersForGroup(c.user.channelName) { found = it }
        waitUntil("search") { found.isNotEmpty() }
        vm.inviteMemberToGroup(group._id, found[0]._id)
        assertEquals("📨 Invite bhej diya", toastOf(vm))
        runBlocking { RetrofitClient.api.acceptGroupInvite(c.token, GroupAcceptRequest(group._id)) }
        // After C accepts through the API, a second invite is refused because C is already a
        // member.
        vm.inviteMemberToGroup(group._id, c.user._id)
        assertEquals("Yeh pehle se member hai", toastOf(vm))
    }

    @Test
    fun groupInviteIsAcceptedOrRejected() {
        // The view model exists before the invite, so it receives the invite as it arrives.
        val vm = chatViewModel()
        val group = groupOf(a, "Party")
        runBlocking { RetrofitClient.api.inviteMember(a.token, GroupInviteRequest(group._id, b.user._id)) }
        waitUntil("invite") { vm.groupInvite.value?.roomId == group._id }
        vm.acceptGroupInvite(group._id)
        // Accepting clears the pending invite at once; the room appears once the server answers.
        assertNull(vm.groupInvite.value)
        waitUntil("joined") { vm.rooms.value.any { it._id == group._id } }

        val other = groupOf(a, "Meh")
        runBlocking { RetrofitClient.api.inviteMember(a.token, GroupInviteRequest(other._id, b.user._id)) }
        waitUntil("invite") { vm.groupInvite.value?.roomId == other._id }
        vm.rejectGroupInvite(other._id)
        // After rejecting, B can no longer accept through the API; this polls until the server
        // refuses.
        waitUntil("rejected") { runCatching { runBlocking { RetrofitClient.api.acceptGroupInvite(b.token, GroupAcceptRequest(other._id)) } }.isFailure }
    }

    @Test
    fun renameAndChangeThePhoto() {
        val group = groupOf(b, "Old", a)
        val vm = chatViewModel()
        vm.renameGroup(group._id, "New Name")
        assertEquals("Group name update ho gaya ✅", toastOf(vm))
        // A small file with bytes 0 through 31 in the cache directory serves as the uploaded
        // photo.
        val pic = File(app.cacheDir, "pic.jpg").apply { writeBytes(ByteArray(32) { it.toByte() }) }
        vm.updateGroupPic(group._id, Uri.fromFile(pic), app)
        assertEquals("Group photo update ho gaya ✅", toastOf(vm))
        val room = infoAsA(group._id).room
        assertEquals("New Name", room.name)
        // The stored photo is a URL returned by the server.
        assertTrue(room.pic.startsWith("http"))
    }

    @Test
    fun ownerManagesAdminRightsAndMembers() {
        val c = login("C")
        val group = groupOf(b, "Managed", a, c)
        val vm = chatViewModel()
        vm.loadGroupInfo(group._id)
        waitUntil("info") { vm.groupInfo.value != null }
        val memberA = vm.groupInfo.value!!.members.first { it._id == a.user._id }
        // Each call makes a new state holding true, so all six rights flags start on.
        val on = { mutableStateOf<Boolean?>(true) }
        // The save action reads the member, the six flags and the last state, and runs the update
        // through the view model.
        SubAdminSaveAction(vm, group._id, mutableStateOf(memberA), on(), on(), on(), on(), on(), on(), mutableStateOf(true)).invoke()
        assertEquals("⭐ Admin rights save ho gaye", toastOf(vm))
        assertEquals(true, vm.groupInfo.value!!.room.subAdmins!!.single().canStartVoiceChat)

        // Only the first right stays on, which turns canBanMembers off.
        vm.updateAdminRights(group._id, memberA, true, false, false, false, false, false)
        assertEquals("⭐ Admin rights save ho gaye", toastOf(vm))
        // a reload that an earlier action's room_updated started may land after the action: the info settles
        waitUntil("rights saved") { vm.groupInfo.value!!.room.subAdmins!!.single().canBanMembers == false }
        // Admins and members are removed by channel name, not by id.
        vm.removeAdmin(group._id, a.user.channelName)
        assertEquals("Admin hata diya", toastOf(vm))
        waitUntil("admin removed") { vm.groupInfo.value!!.room.subAdmins.isNullOrEmpty() }

        vm.removeMember(group._id, c.user.channelName)
        assertEquals("Member remove ho gaya", toastOf(vm))
        vm.blockMember(group._id, a.user.channelName)
        assertEquals("🚫 Member block ho gaya", toastOf(vm))
        // With C removed and A blocked, only B is left.
        waitUntil("members removed") { vm.groupInfo.value!!.members.map { it._id } == listOf(b.user._id) }
        // A block also stops A from joining again.
        assertTrue(runCatching { runBlocking { RetrofitClient.api.joinGroup(a.token, group._id) } }.isFailure)
    }

    @Test
    fun memberWhoIsNotAdminIsRefusedAdminActions() {
        val c = login("C")
        val group = groupOf(a, "Strict", b, c)
        val vm = chatViewModel()
        vm.removeMember(group._id, c.user.channelName)
        assertEquals("❌ Sirf admin yeh kar sakte hain", toastOf(vm))
        vm.manageSubAdmin(group._id, c.user._id, "add", mapOf("canBanMembers" to true))
        assertEquals("❌ Sirf admin yeh kar sakte hain", toastOf(vm))
        // clearChat works on the open room, so the group is opened first.
        vm.openRoom(group)
        vm.clearChat()
        assertEquals("❌ Sirf admin chat clear kar sakte hain", toastOf(vm))
        // None of the refused actions changed the member count of 3.
        assertEquals(3, infoAsA(group._id).members.size)
    }

    @Test
    fun leaveTheOpenGroup() {
        val group = groupOf(a, "Leavers", b)
        val vm = chatViewModel()
        vm.openRoom(group)
        var left = false
        vm.leaveGroup { left = true }
        waitUntil("left") { left }
        // Leaving closes the open room and drops it from the list; A stays as the only member.
        assertNull(vm.openRoom.value)
        assertTrue(vm.rooms.value.none { it._id == group._id })
        assertEquals(1, infoAsA(group._id).members.size)
    }

    @Test
    fun ownerDeletesTheGroupForEveryone() {
        val group = groupOf(b, "Gone", a)
        val vm = chatViewModel()
        // The group must first be in B's list, so that its absence afterwards shows it was
        // removed.
        waitUntil("group") { vm.rooms.value.any { it._id == group._id } }
        vm.deleteGroup(group)
        assertEquals("Group delete ho gaya", toastOf(vm))
        assertTrue(vm.rooms.value.none { it._id == group._id })
        // A's rooms lack it too, so the group is gone for every member.
        assertTrue(runBlocking { RetrofitClient.api.getRooms(a.token) }.none { it._id == group._id })
    }
}

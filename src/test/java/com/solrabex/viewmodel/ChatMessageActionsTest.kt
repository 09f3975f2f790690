/*
 * Drives B's ChatViewModel through message, chat, block, request and community actions, then
 * checks each result in the view model's state flows and on the server, read back through
 * RetrofitClient with A's or B's token. Most tests start from openDm, which opens the direct room
 * and waits for A's messages, and sendAsB, which waits for B's own message to show up. toastOf is
 * read after each action because it also clears the toast, so an old toast cannot satisfy the next
 * check. UI action objects such as ChatClearAction or MessageMenuAction are built and invoked
 * directly with the view model.
 */
package com.solrabex.viewmodel

import android.content.ClipboardManager
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.ui.ChatClearAction
import app.ui.ChatRoomAction
import app.ui.ChatViewModelAction
import app.ui.MessageAction
import app.ui.MessageMenuAction
import app.ui.ViewModelUserAction
import com.solrabex.data.ChatMessage
import com.solrabex.data.CreateDmRequest
import com.solrabex.data.CreateGroupRequest
import com.solrabex.data.SendMessageRequest
import com.solrabex.network.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** What a user does to messages, chats, blocks, requests and the community chat. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageActionsTest : ChatTestBase() {

    // B's view model with the direct room open and A's messages in it
    private fun openDm(vararg fromA: String): ChatViewModel {
        val vm = chatViewModel()
        // The room is taken from vm.rooms, the view model's own loaded list, not from the field
        // dm; first throws if loadRooms did not list it.
        vm.openRoom(vm.rooms.value.first { it._id == dm._id })
        // With no texts, the wait below passes at once on an empty list, which is how the block
        // tests open the room without messages.
        fromA.forEach { sendAsA(dm._id, it) }
        waitUntil("messages") { vm.messages.value.size == fromA.size }
        return vm
    }

    private fun sendAsB(vm: ChatViewModel, text: String): ChatMessage {
        // sendMessage returns nothing, so the message and its id are only known once it appears in
        // the view model's list.
        vm.sendMessage(dm._id, text)
        waitUntil("own message") { vm.messages.value.any { it.text == text } }
        // Matched by text, so with two equal texts the earlier one is returned.
        return vm.messages.value.first { it.text == text }
    }

    /**
     * The room's history as A sees it on the server, texts only, in server order; comparing it
     * with vm.messages tells a server-side change from a local-only one.
     */
    private fun serverTexts(roomId: String) = runBlocking { RetrofitClient.api.getMessages(a.token, roomId).messages.map { it.text } }

    @Test
    fun forwardSendsTheMessageToTheChosenChat() {
        // A creates the group with B as a member, giving B a second chat to forward into.
        val group = runBlocking { RetrofitClient.api.createGroup(a.token, CreateGroupRequest("Fwd", listOf(b.user._id))).room }
        val vm = openDm("look at this")
        vm.forwardMessage(vm.messages.value[0]._id as Any?, group)
        assertEquals("Message forward ho gaya ✅", toastOf(vm))
        // The group gets exactly one message, with the forwarded text, as listed to A.
        assertEquals(listOf("look at this"), serverTexts(group._id))
    }

    @Test
    fun deleteForEveryoneReachesTheServerAndDeleteForMeStaysLocal() {
        val vm = openDm("from A")
        val own = sendAsB(vm, "oops")
        // B's own message is removed on the server, so A's list drops back to A's message only.
        vm.deleteMessageForEveryone(own._id)
        assertEquals("Message deleted for everyone", toastOf(vm))
        assertEquals(listOf("from A"), serverTexts(dm._id))

        // Index 0 is now A's message; deleting it for B empties B's list while the server keeps
        // it, unlike the delete above.
        vm.deleteMessageForMe(vm.messages.value[0]._id)
        assertEquals("Message deleted for you", toastOf(vm))
        assertTrue(vm.messages.value.isEmpty())
        assertEquals(listOf("from A"), serverTexts(dm._id))
    }

    @Test
    fun editChangesOwnMessageAndIsRefusedOnAnothers() {
        val vm = openDm("A wrote this")
        val own = sendAsB(vm, "helo")
        // editMessage takes only the new text and acts on the message set by the context menu, so
        // showContextMenu must come first.
        vm.showContextMenu(own)
        vm.editMessage("hello")
        assertEquals("✏️ Message edit ho gaya", toastOf(vm))
        assertEquals(listOf("A wrote this", "hello"), serverTexts(dm._id))
        // Index 1 is B's message, after A's at index 0.
        assertTrue(vm.messages.value[1].edited)

        // The same call on A's message is refused: a different toast, and the local text stays
        // unchanged.
        vm.showContextMenu(vm.messages.value[0])
        vm.editMessage("changed")
        assertEquals("❌ Sirf apna message edit kar sakte ho", toastOf(vm))
        assertEquals("A wrote this", vm.messages.value[0].text)
    }

    @Test
    fun pinnedMessageShowsInThePinnedPanel() {
        val vm = openDm("important")
        // pinMessage also works on the context-menu message.
        vm.showContextMenu(vm.messages.value[0])
        vm.pinMessage()
        assertEquals("📌 Message pin ho gaya", toastOf(vm))
        assertEquals("important", vm.pinnedMessage.value?.text)
        vm.showPinnedPanel()
        assertTrue(vm.showPinned.value)
        // ChatViewModelAction with 5 is expected here to close the pinned panel.
        ChatViewModelAction(vm, 5).invoke()
        assertFalse(vm.showPinned.value)
    }

    @Test
    fun starredMessagesListAndUnstarFromIt() {
        val vm = openDm("keep this")
        // The star is set through the API with B's token, bypassing the view model, so the starred
        // list can only come from the panel's load.
        runBlocking { RetrofitClient.api.starMessage(b.token, vm.messages.value[0]._id) }
        vm.showStarredPanel()
        assertTrue(vm.showStarred.value)
        // The panel loads asynchronously, so the list is polled.
        waitUntil("starred list") { vm.starredMessages.value.map { it.text } == listOf("keep this") }
        // MessageAction with 1 on the starred entry is expected to unstar it; the toast and the
        // empty list check that.
        MessageAction(vm, vm.starredMessages.value[0], 1).invoke()
        assertEquals("Unstarred", toastOf(vm))
        assertTrue(vm.starredMessages.value.isEmpty())
        vm.showContextMenu(vm.messages.value[0])
        vm.starMessage()
        assertEquals("⭐ Starred", toastOf(vm))
        // After starring again from the context menu, ChatViewModelAction with 6 has to close the
        // starred panel.
        ChatViewModelAction(vm, 6).invoke()
        assertFalse(vm.showStarred.value)
    }

    @Test
    fun copyFromTheMessageMenuFillsTheClipboard() {
        val vm = openDm("copy me")
        val msg = vm.messages.value[0]
        vm.showContextMenu(msg)
        // Only the label, view model, message and application matter here; the other arguments are
        // fresh states, and only the clipboard and contextMsg are checked.
        MessageMenuAction("Copy", vm, msg, app, "", mutableStateOf(false), mutableStateOf(""), mutableStateOf(null),
            mutableStateOf(false), false, mutableStateOf(""), mutableStateOf(""), mutableStateOf(false), mutableStateOf(false)).invoke()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("copy me", clipboard!!.primaryClip!!.getItemAt(0).text)
        // Copying also dismisses the context menu.
        assertNull(vm.contextMsg.value)
    }

    @Test
    fun reactionReachesTheMessage() {
        val vm = openDm("nice")
        vm.showContextMenu(vm.messages.value[0])
        vm.reactToMessage("❤️")
        // Reactions are keyed by user id, so B's reaction sits under b.user._id.
        waitUntil("reaction") { vm.messages.value[0].reactions[b.user._id] == "❤️" }
        // Reading as A proves the reaction reached the server, not only B's list.
        val seen = runBlocking { RetrofitClient.api.getMessages(a.token, dm._id).messages[0] }
        assertEquals(mapOf(b.user._id to "❤️"), seen.reactions)
    }

    @Test
    fun clearChatForEveryoneAndForMe() {
        val vm = openDm("one", "two")
        val dialog = mutableStateOf<Any?>(true)
        // With 1 the chat is cleared only for B: the local list is empty, but the server still has
        // both messages.
        ChatClearAction(vm, dialog, 1).invoke()
        assertEquals("Chat aapke liye clear ho gayi", toastOf(vm))
        assertTrue(vm.messages.value.isEmpty())
        assertEquals(listOf("one", "two"), serverTexts(dm._id))

        // With 0 it is cleared for everyone and the dialog state is set to false; clearing for B
        // first leaves the server something to clear.
        ChatClearAction(vm, dialog, 0).invoke()
        assertEquals("Chat clear ho gayi", toastOf(vm))
        assertEquals(false, dialog.value)
        assertTrue(serverTexts(dm._id).isEmpty())
    }

    @Test
    fun deletedAndClearedForMeStayGoneWhenTheRoomOpensAgain() {
        val vm = openDm("one", "two")
        // The room opened again after a message that only the server's list holds (B wrote it elsewhere)
        fun reopen(text: String): List<String> {
            vm.closeRoom()
            // Sent with B's token through the API, so the view model learns of it only by loading
            // the room again.
            runBlocking { RetrofitClient.api.sendMessage(b.token, SendMessageRequest(dm._id, text)) }
            vm.openRoom(vm.rooms.value.first { it._id == dm._id })
            // Seeing the new text shows the server's list has been merged in.
            waitUntil("server's list") { vm.messages.value.any { it.text == text } }
            return vm.messages.value.map { it.text }
        }
        // Worked case: "one" is deleted for B; the server then lists one, two, three, yet the view
        // model must show two, three.
        vm.deleteMessageForMe(vm.messages.value[0]._id)
        // The toast is read only to clear it before the next action.
        toastOf(vm)
        assertEquals(listOf("two", "three"), reopen("three"))
        vm.clearChatForMe()
        toastOf(vm)
        // Clearing for B hides everything so far, so of the server's five messages only "four" is
        // shown.
        assertEquals(listOf("four"), reopen("four"))
    }

    @Test
    fun disappearingTimerIsSetOnTheRoom() {
        val vm = chatViewModel()
        val chooser = mutableStateOf<Any?>(true)
        // ChatRoomAction with 1 on dm is expected to set the room's disappearing value to 1 and to
        // set the chooser state to false.
        ChatRoomAction(vm, dm, 1, chooser).invoke()
        // The setting comes back asynchronously, so the room list is polled.
        waitUntil("room setting") { vm.rooms.value.first { it._id == dm._id }.disappearing == 1 }
        assertEquals(false, chooser.value)
    }

    @Test
    fun wallpaperIsKeptPerChat() {
        val vm = chatViewModel()
        vm.setChatWallpaper(dm._id, "🌅 Sunset")
        assertEquals("🌅 Sunset", vm.chatWallpapers.value[dm._id])
        // A second view model from a fresh store sees the same wallpaper, so it outlives the first
        // instance.
        assertEquals("🌅 Sunset", chatViewModel().chatWallpapers.value[dm._id])
    }

    @Test
    fun blockedUserCannotWriteUntilUnblocked() {
        val vm = openDm()
        var result: Boolean? = null
        // The callback's first argument reports success; the block applies to the open room's
        // other user, A, as the next check shows.
        vm.blockUser { ok, _ -> result = ok }
        waitUntil("blocked") { result == true && vm.blockedUsers.value.isNotEmpty() }
        assertEquals(a.user._id, vm.blockedUsers.value[0].userId)
        // A's send must fail with HTTP 403; if it succeeded, exceptionOrNull would be null and the
        // cast would throw.
        val refused = runCatching { sendAsA(dm._id, "hi") }.exceptionOrNull() as HttpException
        assertEquals(403, refused.code())

        // ViewModelUserAction with 2 on the blocked entry is expected to unblock, after which A's
        // send must go through without throwing.
        ViewModelUserAction(2, vm, vm.blockedUsers.value[0]).invoke()
        waitUntil("unblocked") { vm.blockedUsers.value.isEmpty() }
        sendAsA(dm._id, "hi again")
    }

    @Test
    fun messageToWhoBlockedMeIsRefused() {
        // Here A blocks B, so B's send is refused and reported as a toast rather than thrown.
        runBlocking { RetrofitClient.api.blockUser(a.token, b.user._id) }
        val vm = openDm()
        vm.sendMessage(dm._id, "hello?")
        assertEquals("❌ Message nahi gaya (blocked)", toastOf(vm))
    }

    @Test
    fun incomingChatRequestsAreAcceptedOrRejected() {
        val c = login("C")
        val d = login("D")
        val vm = chatViewModel()
        // C's request reaches the view model without any reload call, so it is polled.
        val fromC = runBlocking { RetrofitClient.api.sendChatRequest(c.token, CreateDmRequest(b.user._id)) }
        waitUntil("request") { vm.pendingRequests.value.map { it._id } == listOf(fromC._id) }
        // Accepting by _id must produce a room whose other user is C.
        vm.respondChatRequest(fromC._id, true)
        waitUntil("new room") { vm.rooms.value.any { it.otherUserId == c.user._id } }

        val fromD = runBlocking { RetrofitClient.api.sendChatRequest(d.token, CreateDmRequest(b.user._id)) }
        waitUntil("request") { vm.pendingRequests.value.map { it._id } == listOf(fromD._id) }
        // Rejecting is called with requestId, where accepting used _id.
        vm.rejectChatRequest(fromD.requestId)
        // The pending list empties at once, before the server confirms.
        assertTrue(vm.pendingRequests.value.isEmpty())
        waitUntil("rejected") { runBlocking { RetrofitClient.api.getPendingRequests(b.token).requests.isEmpty() } }
        // Once the server has dropped the request, the main looper is run again so any late update
        // gets its turn; the list must still be empty afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.pendingRequests.value.isEmpty())
    }

    @Test
    fun newChatOpensAFriendsRoomOrSendsARequest() {
        val c = login("Newbie")
        val vm = chatViewModel()
        // Searching by C's channel name; the wait below expects C as the only result.
        vm.loadUsers(c.user.channelName)
        vm.showNewChatDialog()
        assertTrue(vm.showNewChat.value)
        waitUntil("users") { vm.users.value.map { it._id } == listOf(c.user._id) }
        // C is not a friend, so startChat sends a request and records it in sentRequests.
        vm.startChat(c.user._id)
        assertEquals("📨 Chat request bhej di", toastOf(vm))
        assertEquals(listOf(c.user._id), vm.sentRequests.value.map { it.toId })

        // A is a friend with the existing dm, so startChat opens that room instead of sending a
        // request.
        vm.startChat(a.user._id)
        waitUntil("dm open") { vm.openRoom.value?._id == dm._id }
    }

    @Test
    fun communityChatSendsReceivesAndDeletesOwnOnly() {
        val vm = chatViewModel()
        vm.joinCommunity()
        val text = "hi all ${System.nanoTime()}" // the community room outlives each test
        // A message is posted with null as the second argument.
        vm.sendCommunityMessage(text, null)
        waitUntil("own") { vm.communityMessages.value.any { it.text == text } }
        // A posts to the room id "community" through the same sendMessage API used for other
        // rooms.
        val fromA = runBlocking { RetrofitClient.api.sendMessage(a.token, SendMessageRequest("community", "hello from A")) }
        waitUntil("A's") { vm.communityMessages.value.any { it._id == fromA._id } }

        // The view model refuses to delete another user's message and only shows a toast.
        vm.deleteCommunityMessage(fromA._id)
        assertEquals("❌ Sirf apna message delete kar sakte ho", toastOf(vm))
        vm.deleteCommunityMessage(vm.communityMessages.value.first { it.text == text }._id)
        waitUntil("deleted") { vm.communityMessages.value.none { it.text == text } }
    }
}

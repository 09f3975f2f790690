/*
 * Checks B's ChatViewModel on paths that depend on live traffic: room-list order and online state
 * from socket events, opening a room from server, socket and disk, sending text, replies, files
 * and voice, refused sends and deletes, the banner for other rooms and the offline catch-up toast.
 * Each test writes as A through the API or A's socket, then polls the view model with waitUntil
 * while the main looper runs.
 */
package com.solrabex.viewmodel

import android.net.Uri
import android.os.Looper
import com.solrabex.data.CreateGroupRequest
import com.solrabex.network.RetrofitClient
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest : ChatTestBase() {
    @Test
    fun roomListFollowsIncomingMessagesAndShowsWhoIsOnline() {
        // The short pause makes the group's creation later than dm's, which the check that the
        // group comes first relies on.
        Thread.sleep(5)
        val group = runBlocking { RetrofitClient.api.createGroup(a.token, CreateGroupRequest("Group", listOf(b.user._id))).room }
        val vm = chatViewModel()
        waitUntil("both rooms") { vm.rooms.value.size == 2 }
        assertEquals(group._id, vm.rooms.value.first()._id)
        // A has no socket yet, so A is not online.
        assertFalse(vm.isUserOnline(a.user._id))

        connectA()
        waitUntil("A online") { vm.isUserOnline(a.user._id) }
        sendAsA(dm._id, "hello")
        // A new message moves dm above the group, with its text as lastMessage and an unread count
        // of 1.
        waitUntil("dm on top") { vm.rooms.value.first()._id == dm._id }
        assertEquals("hello", vm.rooms.value.first().lastMessage)
        assertEquals(1, vm.rooms.value.first().unread)
    }

    @Test
    fun openRoomShowsServerSocketAndDiskMessagesAndTyping() {
        sendAsA(dm._id, "before")
        val vm = chatViewModel()
        vm.openRoom(dm)
        waitUntil("server messages") { vm.messages.value.map { it.text } == listOf("before") }
        assertEquals(dm._id, vm.openRoom.value?._id)

        sendAsA(dm._id, "live")
        waitUntil("socket message") { vm.messages.value.map { it.text } == listOf("before", "live") }
        // A message for the open room raises no banner.
        assertNull(vm.inAppNotif.value)

        connectA().emit("typing", JSONObject().put("roomId", dm._id).put("isTyping", true))
        waitUntil("typing") { vm.isTyping.value }
        // Advancing the main looper three seconds must clear the typing flag without another event
        // from A.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(vm.isTyping.value)

        vm.closeRoom()
        assertNull(vm.openRoom.value)
        // closeRoom clears both the open room and its messages.
        assertTrue(vm.messages.value.isEmpty())

        // A second view model shows the disk copy at once, before the server answers.
        val again = chatViewModel()
        again.openRoom(dm)
        // No wait here: the list is read right after openRoom, so it can only come from what the
        // first view model stored on disk.
        assertEquals(listOf("before", "live"), again.messages.value.map { it.text })
    }

    @Test
    fun sendMessageReachesTheOtherUser() {
        val vm = chatViewModel()
        vm.openRoom(dm)
        vm.sendMessage(dm._id, "hi A")
        waitUntil("own message") { vm.messages.value.any { it.text == "hi A" } }
        val seen = runBlocking { RetrofitClient.api.getMessages(a.token, dm._id).messages }
        assertEquals(listOf("hi A"), seen.map { it.text })
        // The server records B as the sender.
        assertEquals(b.user._id, seen[0].senderId)
    }

    @Test
    fun replyFromTheMessageMenuGoesWithTheNextMessage() {
        sendAsA(dm._id, "question")
        val vm = chatViewModel()
        vm.openRoom(dm)
        waitUntil("messages") { vm.messages.value.isNotEmpty() }
        vm.showContextMenu(vm.messages.value[0])
        // Taking the reply closes the menu and keeps the message as replyTo for the next send.
        vm.setReplyFromContext()
        assertNull(vm.contextMsg.value)
        vm.sendMessage(dm._id, "answer")
        waitUntil("answer") { vm.messages.value.size == 2 }
        assertEquals("question", vm.messages.value[1].replyTo?.text)
        // The reply is attached to one send only.
        assertNull(vm.replyTo.value)
    }

    @Test
    fun sendFileUploadsThePickedFile() {
        val file = File(app.cacheDir, "notes.txt").apply { writeText("some notes") }
        val vm = chatViewModel()
        vm.openRoom(dm)
        vm.sendFile(dm._id, Uri.fromFile(file), "text/plain", "notes.txt")
        waitUntil("file message") { vm.messages.value.any { it.fileName == "notes.txt" } }
        val msg = vm.messages.value.first { it.fileName == "notes.txt" }
        assertEquals("text/plain", msg.fileType)
        // "some notes" is 10 bytes, so fileSize is 10.
        assertEquals(10L, msg.fileSize)
        // The room list shows the file name with a clip prefix as its last message.
        assertEquals("📎 notes.txt", vm.rooms.value.first { it._id == dm._id }.lastMessage)
    }

    @Test
    fun voiceMessageReplacesItsPlaceholder() {
        val file = File(app.cacheDir, "voice_1.m4a").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val vm = chatViewModel()
        vm.openRoom(dm)
        vm.sendVoiceFile(dm._id, file)
        // Right after the call a single placeholder with a temp_ id is shown; the upload then
        // replaces it, leaving one message.
        assertTrue(vm.messages.value.single()._id.startsWith("temp_"))
        waitUntil("uploaded") { vm.messages.value.singleOrNull()?._id?.startsWith("temp_") == false }
        val saved = vm.messages.value.single()
        assertEquals("audio/m4a", saved.fileType)
        assertTrue(saved.fileUrl!!.startsWith("http"))
    }

    @Test
    fun emptyVoiceFileIsNotSent() {
        val file = File(app.cacheDir, "voice_2.m4a").apply { writeBytes(ByteArray(0)) }
        val vm = chatViewModel()
        vm.openRoom(dm)
        // A zero-byte file is turned away with a toast before any placeholder is added.
        vm.sendVoiceFile(dm._id, file)
        waitUntil("toast") { vm.toastMsg.value == "Voice file empty" }
        assertTrue(vm.messages.value.isEmpty())
    }

    @Test
    fun voiceUploadRefusedByTheServerShowsWhy() {
        // A blocks B, so the upload is refused and the placeholder is removed again.
        runBlocking { RetrofitClient.api.blockUser(a.token, b.user._id) }
        val file = File(app.cacheDir, "voice_3.m4a").apply { writeBytes(ByteArray(64)) }
        val vm = chatViewModel()
        vm.openRoom(dm)
        vm.sendVoiceFile(dm._id, file)
        waitUntil("toast") { vm.toastMsg.value != null }
        assertEquals("❌ Voice send nahi ho saka (blocked)", vm.toastMsg.value)
        assertTrue(vm.messages.value.isEmpty())
    }

    @Test
    fun deleteForEveryoneThatTheServerRefusesKeepsTheMessage() {
        val msg = sendAsA(dm._id, "not yours")
        val vm = chatViewModel()
        vm.openRoom(dm)
        waitUntil("messages") { vm.messages.value.isNotEmpty() }
        // The call runs to completion inside runBlocking, so the toast can be read without
        // waiting; deleting A's message for everyone is refused and the message stays.
        runBlocking { vm.deleteMessageById(true, msg._id, dm._id) }
        assertEquals("Delete failed", vm.toastMsg.value)
        assertEquals(listOf("not yours"), vm.messages.value.map { it.text })
    }

    @Test
    fun messageForAnotherRoomShowsTheBanner() {
        val group = runBlocking { RetrofitClient.api.createGroup(a.token, CreateGroupRequest("Team", listOf(b.user._id))).room }
        val vm = chatViewModel()
        vm.openRoom(dm)
        sendAsA(group._id, "meeting at 5")
        waitUntil("banner") { vm.inAppNotif.value != null }
        // The banner holds the room id, group name, sender's channel name and text.
        assertEquals(ChatViewModel.InAppNotif(group._id, "Team", a.user.channelName, "meeting at 5"), vm.inAppNotif.value)
        vm.clearInAppNotif()
        assertNull(vm.inAppNotif.value)
    }

    @Test
    fun messagesReceivedWhileOfflineAreFetchedIntoTheCache() {
        // Sent before B's view model exists, so it can only arrive through the catch-up fetch.
        sendAsA(dm._id, "while you were away")
        val vm = chatViewModel()
        waitUntil("offline toast") { vm.toastMsg.value != null }
        assertEquals("📩 1 naye messages aaye", vm.toastMsg.value)
        vm.openRoom(dm)
        // Read without waiting, so the catch-up must already have put the message in the cache.
        assertEquals(listOf("while you were away"), vm.messages.value.map { it.text })
        assertNotNull(vm.openRoom.value)
    }
}

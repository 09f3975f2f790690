/*
 * Drives the chat tab as user B through Robolectric and the Compose test rule, while user A's
 * actions and the checks on the outcome go straight through the REST API. Each test calls start(),
 * which builds MainActivity, takes view models from its store and composes ChatUi.ChatScreen with
 * a file picker that answers with a small text file; openDm() then opens the direct room with A.
 * The await helper polls a condition while idling the main looper, because results posted to the
 * main thread only run when the looper is drained. Every controller started is kept in started so
 * closeActivities can tear each one down after the test.
 */
package com.solrabex.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.swipeRight
import androidx.lifecycle.ViewModelProvider
import app.ui.ChatUi
import com.solrabex.MainActivity
import com.solrabex.data.CreateDmRequest
import com.solrabex.data.CreateGroupRequest
import com.solrabex.data.ReactRequest
import com.solrabex.data.SendMessageRequest
import com.solrabex.music.MusicViewModel
import com.solrabex.network.RetrofitClient
import com.solrabex.network.SocketManager
import com.solrabex.viewmodel.CallViewModel
import com.solrabex.viewmodel.ChatTestBase
import com.solrabex.viewmodel.ChatViewModel
import com.solrabex.viewmodel.GroupVoiceChatViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The chat tab as user B drives it: ChatUi.ChatScreen with the activity's view models, against the
 * backend stand-in. User A acts and checks through the API.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest : ChatTestBase() {
    /**
     * An empty rule composes nothing itself: each test sets content on the activity start()
     * builds, and the rule is used only to find nodes and act on them.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Every controller built by start(), kept for teardown; last() gives the current test's
     * activity, as the voice and online-dot tests use.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()
    /**
     * Assigned by start(); await's failure message and openDm read it, so they only work after
     * start() has run.
     */
    private lateinit var vm: ChatViewModel
    /**
     * MIME types the screen asked the picker for, in order, so a test can check what an attach
     * option requested.
     */
    private val picked = mutableListOf<String>()

    @After
    fun closeActivities() {
        // Each controller goes through pause, stop and destroy in that order; idling the main
        // looper afterwards lets work posted during teardown run before the next test.
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The chat screen in the launcher activity, as AppContentLambda composes it; the file picker answers
    // with a small text file.
    private fun start(isCommunity: Boolean = false, onActivityAction: () -> Unit = {}) {
        // setup() takes the activity through create, start and resume, so it is showing before its
        // content is set.
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { started.add(it) }.setup()
        val activity = controller.get()
        // A factory of this test's application: the shared AndroidViewModelFactory instance keeps the
        // application of the first test that asked for it, and with it that test's prefs.
        val provider = ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(activity.application))
        // Taken from the activity's own store, so these instances live and die with this activity.
        vm = provider[ChatViewModel::class.java]
        val callVm = provider[CallViewModel::class.java]
        val voiceVm = provider[GroupVoiceChatViewModel::class.java]
        val musicVm = provider[MusicViewModel::class.java]
        // Records the requested MIME, writes a fresh notes.txt into the cache on each call and
        // hands its file URI, MIME and name to the three-argument callback.
        val onPickFile: (String, Function3<Any?, Any?, Any?, Any?>) -> Unit = { mime, callback ->
            picked += mime
            val file = File(activity.cacheDir, "notes.txt").apply { writeText("some notes") }
            callback(Uri.fromFile(file), "text/plain", "notes.txt")
        }
        // With isCommunity true the screen shows the community chat, which the community tests
        // rely on; onActivityAction is passed through so a test can count its calls.
        activity.setContent {
            ChatUi.ChatScreen(vm, {}, callVm, voiceVm, musicVm, isCommunity, onPickFile, onActivityAction, currentComposer, 0, 0)
        }
    }

    /**
     * Polls cond every 20 ms for up to 10 seconds, idling the main looper each round so posted
     * callbacks and state updates run. On timeout the check fails with the room names and a
     * semantics dump of the root up to depth 30, which shows what was on screen instead.
     */
    private fun await(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) {
                "timed out waiting for $what; rooms ${vm.rooms.value.map { it.name }}; screen:\n" +
                    compose.onAllNodes(androidx.compose.ui.test.isRoot())[0].printToString(maxDepth = 30)
            }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Once the condition holds, waitForIdle lets recomposition settle so the next node lookup
        // sees the new state.
        compose.waitForIdle()
    }

    /**
     * Substring match, so text inside a longer label counts as shown, e.g. "❤️" inside "❤️ 👍".
     */
    private fun awaitText(text: String) = await(text) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * A blocking API read on the test thread, used inside await conditions as the server-side
     * check.
     */
    private fun messagesOf(token: String, roomId: String) = runBlocking { RetrofitClient.api.getMessages(token, roomId).messages }

    private fun openDm(onActivityAction: () -> Unit = {}) {
        start(onActivityAction = onActivityAction)
        awaitText(a.user.channelName)
        compose.onNodeWithText(a.user.channelName).performClick()
        // The DM is listed under A's channel name; message tests need openRoom to be dm before
        // they act.
        await("room open") { vm.openRoom.value?._id == dm._id }
    }

    private fun type(text: String) {
        // Assumes exactly one text field on screen; onNode fails if none or several match.
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithContentDescription("Send").performClick()
    }

    @Test
    fun aMessageTypedInTheRoomReachesTheOtherUser() {
        openDm()
        type("hello from B")
        // The server is checked first, through A's token, and only then the screen.
        await("sent") { messagesOf(a.token, dm._id).any { it.text == "hello from B" } }
        awaitText("hello from B")
    }

    @Test
    fun replyFromTheMessageMenuGoesWithTheAnswer() {
        // The returned message is kept so the reply can be matched through replyTo.msgId.
        val question = runBlocking { RetrofitClient.api.sendMessage(a.token, SendMessageRequest(dm._id, "question?")) }
        openDm()
        awaitText("question?")
        compose.onNodeWithText("question?").performTouchInput { longClick() }
        compose.onNodeWithText("Reply").performClick()
        // The reply bar names the sender of the quoted message, here A.
        awaitText("↩ Reply: " + a.user.channelName)
        type("answer")
        await("answer") { messagesOf(a.token, dm._id).any { it.text == "answer" && it.replyTo?.msgId == question._id } }
    }

    @Test
    fun aReplyIsCancelledFromItsBar() {
        sendAsA(dm._id, "cancel me")
        openDm()
        awaitText("cancel me")
        // A rightward drag of 200 px starting at the node's left edge is the gesture that starts a
        // reply here.
        compose.onNodeWithText("cancel me").performTouchInput { swipeRight(left, left + 200f) }
        awaitText("↩ Reply: " + a.user.channelName)
        compose.onNodeWithContentDescription("Cancel Reply").performClick()
        await("reply bar gone") { compose.onAllNodesWithText("↩ Reply", substring = true).fetchSemanticsNodes().isEmpty() }
        // Cancelling must clear the view model's reply target, not only hide the bar.
        assertNull(vm.replyTo.value)
    }

    @Test
    fun aMessageSwipedAsideIsAnswered() {
        val question = runBlocking { RetrofitClient.api.sendMessage(a.token, SendMessageRequest(dm._id, "swipe me")) }
        openDm()
        awaitText("swipe me")
        compose.onNodeWithText("swipe me").performTouchInput { swipeRight(left, left + 200f) }
        awaitText("↩ Reply: " + a.user.channelName)
        // The swipe must target exactly the message A sent.
        assertEquals(question._id, vm.replyTo.value?.msgId)
    }

    @Test
    fun messageMenuPinsAndStarsAndDeletes() {
        openDm()
        type("keep this")
        awaitText("keep this")
        compose.onNodeWithText("keep this").performTouchInput { longClick() }
        compose.onNodeWithText("Pin 📌").performClick()
        // single fails on zero or several matches, so it also catches a duplicate send.
        await("pinned") { messagesOf(a.token, dm._id).single { it.text == "keep this" }.pinned }

        compose.onNodeWithText("keep this").performTouchInput { longClick() }
        // performScrollTo because Star can sit below the visible part of the menu.
        compose.onNodeWithText("Star ⭐").performScrollTo().performClick()
        await("starred") { vm.starredMessages.value.any { it.text == "keep this" } }

        compose.onNodeWithText("keep this").performTouchInput { longClick() }
        compose.onNodeWithText("Delete").performScrollTo().performClick()
        // Delete offers a second choice; only "Delete for Everyone" is expected to remove it for A
        // too.
        compose.onNodeWithText("Delete for Everyone").performClick()
        await("deleted") { messagesOf(a.token, dm._id).none { it.text == "keep this" } }
    }

    @Test
    fun aMessagePinnedDuringTheVisitOffersUnpin() {
        sendAsA(dm._id, "pin me")
        openDm()
        awaitText("pin me")
        compose.onNodeWithText("pin me").performTouchInput { longClick() }
        compose.onNodeWithText("Pin 📌").performClick()
        // Checked in the view model rather than the server: the menu reads the local list, so the
        // local copy must turn pinned during the visit for Unpin to be offered.
        await("pinned") { vm.messages.value.single { it.text == "pin me" }.pinned }
        compose.onNodeWithText("pin me").performTouchInput { longClick() }
        compose.onNodeWithText("Unpin 📌").assertExists()
    }

    @Test
    fun aReactionFromTheMessageMenuShowsWithOthersAndGoesWhenPickedAgain() {
        val msg = sendAsA(dm._id, "react to me")
        openDm()
        awaitText("react to me")
        compose.onNodeWithText("react to me").performTouchInput { longClick() }
        compose.onNodeWithText("React karo").assertExists()
        compose.onNodeWithText("❤️").performClick()
        // reactions is keyed by user id, so B's pick must be stored under B's id.
        await("reacted") { messagesOf(a.token, dm._id).single { it._id == msg._id }.reactions[b.user._id] == "❤️" }
        runBlocking { RetrofitClient.api.reactToMessage(a.token, msg._id, ReactRequest("👍")) }
        // A's reaction is added through the API and both show together in one row, B's first.
        awaitText("❤️ 👍")
        compose.onNodeWithText("react to me").performTouchInput { longClick() }
        compose.onNodeWithText("❤️").performClick()
        // Picking the same emoji again removes B's entry, leaving only A's.
        await("taken back") { messagesOf(a.token, dm._id).single { it._id == msg._id }.reactions == mapOf(a.user._id to "👍") }
        // No ❤️ is left anywhere on screen, checked by substring.
        await("row") { compose.onAllNodesWithText("❤️", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun anAttachedDocumentIsUploadedToTheRoom() {
        openDm()
        compose.onNodeWithContentDescription("Attach").performClick()
        compose.onNodeWithText("Document").performClick()
        await("uploaded") { messagesOf(a.token, dm._id).any { it.fileName == "notes.txt" } }
        // The Document item asks the picker for any type.
        assertEquals(listOf("*/*"), picked)
        awaitText("notes.txt")
    }

    @Test
    fun aRecordedVoiceMessageIsSent() {
        // Counts onActivityAction calls; it must stay at zero through recording.
        var captures = 0
        openDm { captures++ }
        // The mic asks for the microphone (not for the screen); the recorder starts once it is allowed
        compose.onNodeWithContentDescription("Voice").performClick()
        val activity = started.last().get()
        // The activity's last permission request, whose code and permissions are echoed back as
        // the system would.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val before = System.currentTimeMillis()
        // The grant is delivered by calling the result method by hand; before and after bracket,
        // in milliseconds, the moment the recorder takes its file name.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val after = System.currentTimeMillis()
        // The timer at zero shows the recorder has started.
        awaitText("🔴 0:00")
        assertEquals(0, captures)
        // Robolectric's recorder writes no audio: the bytes a microphone would give go into the
        // recorder's output file, named after the time of the tap.
        val cache = RuntimeEnvironment.getApplication().cacheDir
        // One file for each millisecond between before and after, so whichever timestamp the
        // recorder used has content; a span of 3 ms writes 4 files.
        val files = (before..after).map { File(cache, "voice_$it.m4a").apply { writeBytes(ByteArray(64) { b -> b.toByte() }) } }
        compose.onNodeWithText("Pause").performClick()
        awaitText("Resume")
        // Sending while paused must still upload the recording, which the server lists as
        // audio/m4a.
        compose.onNodeWithText("Send").performClick()
        await("voice") { messagesOf(a.token, dm._id).any { it.fileType == "audio/m4a" } }
        awaitText("Voice Message")
        // The written files are removed because the cache directory outlives the test.
        files.forEach { it.delete() }
    }

    @Test
    fun aNewGroupOpensWithItsInfo() {
        start()
        awaitText(a.user.channelName)
        compose.onNodeWithContentDescription("New Chat").performClick()
        compose.onNodeWithText("Groups", substring = true).performClick()
        compose.onNodeWithText("Create Group").performClick()
        // The first text field is the group name, the second the member search.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Team")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(a.user.channelName)
        // Search results show as toggleable rows once the server answers.
        await("found") { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.onNodeWithText("Create").performClick()
        awaitText("Team")
        compose.onNodeWithText("Team").performClick()
        await("group open") { vm.openRoom.value?.name == "Team" }
        // The first node with "Team" is taken as the room header, whose click opens the group info
        // panel.
        compose.onAllNodesWithText("Team")[0].performClick()
        awaitText("👑 Owner")
        // Two members: B, who created it, and A, who was ticked.
        assertEquals(2, vm.groupInfo.value!!.members.size)
    }

    // The group info loaded last (its members are A and B) doesn't narrow a new group's member search
    @Test
    fun aNewGroupsSearchFindsTheMembersOfAnotherGroup() {
        val team = runBlocking { RetrofitClient.api.createGroup(b.token, CreateGroupRequest("Old", listOf(a.user._id))).room }
        start()
        // Loading info by hand sets groupInfo to the older group before the new-group dialog
        // opens.
        vm.loadGroupInfo(team._id)
        await("group info") { vm.groupInfo.value != null }
        compose.onNodeWithContentDescription("New Chat").performClick()
        compose.onNodeWithText("Groups", substring = true).performClick()
        compose.onNodeWithText("Create Group").performClick()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(a.user.channelName)
        // Passes only if A is found by the search although A is already among groupInfo's members.
        await("found") { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theBlockedListUnblocks() {
        // B blocks A before the screen starts, so the list loads with the block in place.
        runBlocking { RetrofitClient.api.blockUser(b.token, a.user._id) }
        start()
        awaitText("Blocked")
        compose.onNodeWithText("Blocked").performClick()
        awaitText("Unblock")
        compose.onNodeWithText("Unblock").performClick()
        // Server-side check through B's token.
        await("unblocked") { runBlocking { RetrofitClient.api.getBlockedUsers(b.token).blockedUsers.isEmpty() } }
    }

    @Test
    fun theRequestsAndBlockedPanelsCloseFromTheirCross() {
        start()
        awaitText("Blocked")
        listOf("Requests" to "📥 Received Requests", "Blocked" to "🚫 Blocked Users").forEach { (button, title) ->
            compose.onNodeWithText(button).performClick()
            awaitText(title)
            // The cross is the clickable sibling of the title with no text: hasText("", substring
            // = true) matches any node that has text, so its negation leaves the text-less ones.
            compose.onNode(hasClickAction() and hasAnySibling(hasText(title)) and hasText("", substring = true).not()).performClick()
            await("$title closed") { compose.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty() }
        }
    }

    // The list's green dot beside a friend who is online, seen on the screen
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theListsOnlineDotFollowsTheSocket() {
        start()
        awaitText(a.user.channelName)
        // Draws the whole decor view into an ARGB bitmap and looks for any pixel exactly equal to
        // the given colour value; NATIVE graphics mode is what makes drawing produce real pixels.
        fun dotShown(): Boolean {
            compose.waitForIdle()
            val decor = started.last().get().window.decorView
            val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
            return IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }.any { it == 0xFF4CAF50.toInt() }
        }
        // No pixel of that colour before A connects.
        assertFalse(dotShown())
        // Opening A's socket is what should bring the dot up.
        connectA()
        await("online dot") { dotShown() }
    }

    // A message read live in the open room is read on the server too: the list that reloads on return counts it read.
    @Test
    fun aMessageSeenInTheOpenRoomIsMarkedRead() {
        sendAsA(dm._id, "first")
        openDm()
        awaitText("first")
        // The second message arrives while the room is open; B's unread count for the room on the
        // server must then reach 0.
        sendAsA(dm._id, "second")
        awaitText("second")
        await("read on the server") { runBlocking { RetrofitClient.api.getRooms(b.token) }.single { it._id == dm._id }.unread == 0 }
    }

    // The room's header follows the online list: "Online" goes when the other user's socket closes.
    @Test
    fun theRoomHeaderFollowsTheSocket() {
        // A is connected before B opens the room, so the header shows Online from the start.
        val socketA = connectA()
        openDm()
        awaitText("Online")
        socketA.close()
        await("offline") { compose.onAllNodesWithText("Online").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aChatRequestIsAcceptedFromTheList() {
        // A third user sends B a request, so the list shows one pending.
        val c = login("C")
        runBlocking { RetrofitClient.api.sendChatRequest(c.token, CreateDmRequest(b.user._id)) }
        start()
        awaitText("Chat Requests (1)")
        compose.onNodeWithText("Requests").performClick()
        awaitText(c.user.channelName)
        // The requests panel's Accept (the card in the list offers one too)
        compose.onAllNodesWithText("Accept").onLast().performClick()
        // Accepted once C has a room whose other user is B.
        await("accepted") { runBlocking { RetrofitClient.api.getRooms(c.token).any { it.otherUserId == b.user._id } } }
    }

    @Test
    fun aSentRequestShowsInTheSentListUntilItIsAccepted() {
        val c = login("C")
        val request = runBlocking { RetrofitClient.api.sendChatRequest(b.token, CreateDmRequest(c.user._id)) }
        start()
        awaitText("Requests")
        compose.onNodeWithText("Requests").performClick()
        compose.onNodeWithText("Sent Requests").performClick()
        awaitText(c.user.channelName)
        // After C accepts, the sent list empties and shows its empty-state text.
        runBlocking { RetrofitClient.api.acceptChatRequest(c.token, request._id) }
        awaitText("Koi sent request nahi")
    }

    @Test
    fun aLongRequestListShowsTenMoreATap() {
        // Eleven requests from eleven new users; "1 remaining" proves ten are shown per page.
        repeat(11) { runBlocking { RetrofitClient.api.sendChatRequest(login("R$it").token, CreateDmRequest(b.user._id)) } }
        start()
        awaitText("Requests")
        compose.onNodeWithText("Requests").performClick()
        awaitText("Load More (1 remaining)")
        compose.onNodeWithText("Load More (1 remaining)").performClick()
        await("all shown") { compose.onAllNodesWithText("Load More", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun twoCallsShowInTheCallHistory() {
        val socket = connectA()
        // Two call_start events on A's socket should record two calls in the DM.
        repeat(2) { socket.emit("call_start", JSONObject().put("roomId", dm._id).put("callType", "audio")) }
        // Waited for before start(), so the screen loads both calls at once.
        waitUntil("calls") { runBlocking { RetrofitClient.api.getCallHistory(b.token).calls.size } == 2 }
        start()
        awaitText("📞 Calls")
        compose.onNodeWithText("📞 Calls").performClick()
        // Each call row carries A's name, so two nodes mean two rows.
        await("two calls") { compose.onAllNodesWithText(a.user.channelName).fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun anOutgoingCallIsNamedAfterTheChatItWentTo() {
        start()
        // SocketManager carries B's connection once the screen has started; the event is sent only
        // after it reports connected.
        await("socket") { SocketManager.isConnected() }
        SocketManager.emit("call_start", JSONObject().put("roomId", dm._id).put("callType", "audio"))
        await("call") { runBlocking { RetrofitClient.api.getCallHistory(b.token).calls.size } == 1 }
        compose.onNodeWithText("📞 Calls").performClick()
        // The row for B's own call shows the other user of the DM.
        awaitText(a.user.channelName)
    }

    @Test
    fun theGroupSearchAsksForTwoCharacters() {
        val name = "Tigers " + a.user.channelName
        // A creates the group alone; B finds it only by searching.
        runBlocking { RetrofitClient.api.createGroup(a.token, CreateGroupRequest(name, emptyList())) }
        start()
        awaitText(a.user.channelName)
        compose.onNodeWithContentDescription("New Chat").performClick()
        compose.onNodeWithText("Groups", substring = true).performClick()
        // One character shows the hint; performTextInput then appends the rest, giving the full
        // name.
        compose.onNode(hasSetTextAction()).performTextInput("T")
        awaitText("2+ characters type karo group dhundne ke liye")
        compose.onNode(hasSetTextAction()).performTextInput("igers " + a.user.channelName)
        awaitText(name)
        // The hint is gone once the query is long enough.
        compose.onAllNodesWithText("2+ characters", substring = true).assertCountEquals(0)
    }

    @Test
    fun aCommunityMessageSwipedAsideIsAnswered() {
        // "community" is used as the room id of the shared chat.
        runBlocking { RetrofitClient.api.sendMessage(a.token, SendMessageRequest("community", "swipe all")) }
        start(isCommunity = true)
        awaitText("swipe all")
        compose.onNodeWithText("swipe all").performTouchInput { swipeRight(left, left + 200f) }
        awaitText("↩ Reply: " + a.user.channelName)
    }

    @Test
    fun theCommunityChatSendsRepliesAndDeletes() {
        runBlocking { RetrofitClient.api.sendMessage(a.token, SendMessageRequest("community", "hi all")) }
        start(isCommunity = true)
        awaitText("hi all")
        compose.onNodeWithText("hi all").performTouchInput { longClick() }
        compose.onNodeWithText("Reply").performClick()
        awaitText("↩ Reply: " + a.user.channelName)
        type("hey A")
        // The community reply carries A's name as the quoted sender.
        await("sent") { messagesOf(a.token, "community").any { it.text == "hey A" && it.replyTo?.senderName == a.user.channelName } }
        awaitText("hey A")
        compose.onNodeWithText("hey A").performTouchInput { longClick() }
        // Unlike the DM menu, a single Delete click is expected to remove the message on the
        // server.
        compose.onNodeWithText("Delete").performClick()
        await("deleted") { messagesOf(a.token, "community").none { it.text == "hey A" } }
        // It must also be gone from the local community list.
        assertTrue(vm.communityMessages.value.none { it.text == "hey A" })
    }
}

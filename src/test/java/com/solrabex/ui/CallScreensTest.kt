/*
 * Exercises the call overlays, the group voice chat screen and the chat screen's call and voice
 * chat controls by tapping, while the other side runs through view models built on connectA().
 * Each test composes only the pieces it needs into a fresh MainActivity. That activity is recorded
 * so the @After step can end it even when the test fails. The tapping side's view models come from
 * appViewModels() or from the activity itself, so they are the instances the screens are wired to.
 * State changes arrive from the server asynchronously, so every wait polls with Compose settling
 * in between.
 */
package com.solrabex.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.ActivityAction
import app.ui.CallUi
import app.ui.dw0
import app.ui.ChatUi
import com.solrabex.music.MusicViewModel
import app.ui.VoiceChatComposables
import com.solrabex.MainActivity
import com.solrabex.data.CreateGroupRequest
import com.solrabex.network.RetrofitClient
import com.solrabex.viewmodel.CallState
import com.solrabex.viewmodel.CallViewModel
import com.solrabex.viewmodel.ChatTestBase
import com.solrabex.viewmodel.ChatViewModel
import com.solrabex.viewmodel.GroupVoiceChatViewModel
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The call overlays and the voice chat screen, used by tapping as B, against A with its own socket. */
@RunWith(RobolectricTestRunner::class)
class CallScreensTest : ChatTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Null until start() builds one; kept so closeActivity can end it after a failure too.
     */
    private var activity: ActivityController<MainActivity>? = null

    @After
    fun closeActivity() {
        // The ?. chain skips tests that never called start().
        activity?.pause()?.stop()?.destroy()
    }

    /**
     * Every wait in this class goes through here, with compose::waitForIdle as the step between
     * polls of cond.
     */
    private fun waitUntilShown(what: String, cond: () -> Boolean) = waitUntil(what, compose::waitForIdle, cond)

    /**
     * The controller is recorded before setup, so even a setup that throws leaves it for
     * closeActivity.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { activity = it }.setup().get()

    @Test
    fun incomingCallIsAcceptedAfterThePermissionStepAndEndedOnTheCallScreen() {
        // caller is the instance the app's provider holds; callee is built on connectA(), so the
        // two sides use separate connections.
        val caller = appViewModels()[CallViewModel::class.java]
        val callee = CallViewModel(app, connectA())
        var asked = 0
        // Replaces the permission prompt: counts the ask, then runs the granted callback at once,
        // so Accept goes on without a dialog.
        val permissionStep: (Any?) -> Any? = { granted -> asked++; (granted as () -> Any?).invoke() }
        // As AppContentLambda draws the overlays.
        start().setContent {
            val state by callee.callState.collectAsState()
            // INCOMING shows the incoming screen, CALLING and IN_CALL the active one, so accepting
            // swaps one overlay for the other.
            if (state == CallState.INCOMING) CallUi.IncomingCallScreen(callee, {}, permissionStep, currentComposer, 0)
            if (state == CallState.CALLING || state == CallState.IN_CALL) CallUi.ActiveCallScreen(callee, {}, {}, currentComposer, 0)
        }
        caller.startCall(dm._id, a.user.channelName, "audio")
        waitUntilShown("ringing") { callee.callState.value == CallState.INCOMING }
        compose.onNodeWithText(b.user.channelName).assertExists()
        compose.onNodeWithText("Accept").performClick()
        waitUntilShown("connected") { caller.isConnected.value && callee.isConnected.value }
        // One Accept ran the permission step exactly once.
        assertEquals(1, asked)
        // A fresh call's timer starts at 00:00.
        compose.onNodeWithText("00:00").assertExists()
        compose.onNodeWithText("End").performClick()
        // Ending on the callee's screen must reach the caller too, through the server.
        waitUntilShown("caller idle") { caller.callState.value == CallState.IDLE }
    }

    @Test
    fun voiceChatScreenShowsTheOthersAndTheAdminEndsIt() {
        val group = runBlocking { RetrofitClient.api.createGroup(b.token, CreateGroupRequest("Team", listOf(a.user._id))).room }
        val owner = appViewModels()[GroupVoiceChatViewModel::class.java]
        val member = GroupVoiceChatViewModel(app, connectA())
        var back = 0
        start().setContent { VoiceChatComposables.VoiceChatScreen(group.name, owner, { back++ }, {}) }
        owner.join(group._id, b.user._id, "", "", true)
        waitUntilShown("owner in") { owner.isJoined.value }
        member.join(group._id, a.user._id, "", "", false)
        // Two participants once the member's join reaches the owner.
        waitUntilShown("member in") { owner.participants.value.size == 2 }
        compose.onNodeWithText(a.user.channelName).assertExists()
        compose.onNodeWithText("this is you").assertExists()
        member.toggleMute()
        // Muting on the member's side must show as "listening" on the owner's screen.
        waitUntilShown("listening") { owner.participants.value.any { it.muted } }
        compose.onNodeWithText("listening").assertExists()
        compose.onNodeWithText("End Voice Chat for Everyone").performClick()
        // Ending for everyone must drop the member and call the back callback exactly once.
        waitUntilShown("ended") { !member.isJoined.value && back == 1 }
        assertFalse(owner.isJoined.value)
    }

    // B's chat screen in the activity, as AppContentLambda composes it, with a group room open; the voice chat's view
    // model is the activity's own, which the screen capture's result (TaskRunnable kind 17) reaches
    private val provider by lazy { appViewModels() }

    /**
     * Opens the room with this id from the chat view model's loaded rooms, then composes
     * ChatScreen with the provider's and the activity's view models; onActivityAction builds the
     * screen's activity callback from the new activity.
     */
    private fun openGroupRoom(roomId: String, onActivityAction: (MainActivity) -> () -> Unit = { {} }): Pair<ChatViewModel, MainActivity> {
        val chat = chatViewModel()
        // first throws if the room is not among the loaded rooms.
        chat.openRoom(chat.rooms.value.first { it._id == roomId })
        val activity = start()
        activity.setContent {
            ChatUi.ChatScreen(chat, {}, provider[CallViewModel::class.java], activity.groupVoiceChatViewModelLazy.value, provider[MusicViewModel::class.java],
                false, { _: Any?, _: Any? -> }, onActivityAction(activity), currentComposer, 0, 0)
        }
        // Waits until the loaded group info is this room's, not an earlier one's.
        waitUntilShown("the room's group info") { chat.groupInfo.value?.room?._id == roomId }
        return chat to activity
    }

    private fun openVoiceChat(onActivityAction: (MainActivity) -> () -> Unit = { {} }): Pair<String, MainActivity> {
        // The name "Team" is what theVoiceChatInviteSharesItsLink expects in the shared text.
        val group = runBlocking { RetrofitClient.api.createGroup(b.token, CreateGroupRequest("Team", listOf(a.user._id))).room }
        val activity = openGroupRoom(group._id, onActivityAction).second
        compose.onNodeWithContentDescription("Voice Chat").performClick()
        // The tap joins through the activity's own lazily made voice chat view model, which is
        // where the join shows.
        waitUntilShown("joined") { activity.groupVoiceChatViewModelLazy.value.isJoined.value }
        return group._id to activity
    }

    @Test
    fun groupRoomMicJoinsAndOpensTheVoiceChat() {
        openVoiceChat()
        compose.onNodeWithText("this is you").assertExists()
        // Only the user who joined is in the voice chat yet: 1.
        compose.onNodeWithText("1 participants").assertExists()
    }

    // The owner calls and ends the voice chat in the own group, whatever group's info was loaded before; a plain member does neither
    @Test
    fun theOpenRoomsOwnGroupInfoGivesTheRights() {
        val mine = runBlocking { RetrofitClient.api.createGroup(b.token, CreateGroupRequest("Mine", listOf(a.user._id))).room }
        val theirs = runBlocking { RetrofitClient.api.createGroup(a.token, CreateGroupRequest("Theirs", listOf(b.user._id))).room }
        // A voice chat is already running in theirs, from the connectA() side, before either room
        // is opened.
        GroupVoiceChatViewModel(app, connectA()).join(theirs._id, a.user._id, "", "", true)
        val (chat, activity) = openGroupRoom(mine._id)
        val call = provider[CallViewModel::class.java]
        compose.onNodeWithContentDescription("Audio Call").performClick()
        assertEquals(CallState.CALLING, call.callState.value)
        // The audio call started with no toast, so the rights came from Mine's info.
        assertNull(chat.toastMsg.value)
        // Ended here so no call is running when the next room is opened.
        call.endCall()

        chat.openRoom(chat.rooms.value.first { it._id == theirs._id })
        waitUntilShown("their group's info") { chat.groupInfo.value?.room?._id == theirs._id }
        compose.onNodeWithContentDescription("Voice Chat").performClick()
        waitUntilShown("joined") { activity.groupVoiceChatViewModelLazy.value.participants.value.size == 2 }
        // In a group the user does not own, the end-for-everyone button must be absent.
        compose.onNodeWithText("End Voice Chat for Everyone").assertDoesNotExist()
    }

    // The call's error is the chat's toast, which the app draws over every screen (dw0.FloatingOverlay)
    @Test
    fun aRefusedCallAndADeclinedVideoRequestAreShown() {
        val theirs = runBlocking { RetrofitClient.api.createGroup(a.token, CreateGroupRequest("Theirs", listOf(b.user._id))).room }
        // Read only so the lazy provider is built before any call starts.
        provider // B's socket
        val activity = start()
        // The activity's own CallViewModel, so its errors reach the toast the overlay draws.
        val call = activity.callViewModel
        activity.setContent {
            val state by call.callState.collectAsState()
            if (state == CallState.CALLING || state == CallState.IN_CALL) CallUi.ActiveCallScreen(call, {}, {}, currentComposer, 0)
            // Composed next to the call screen, so the toast text can be found in any call state.
            dw0.FloatingOverlay(currentComposer, 0)
        }
        fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        // A plain member's group call: the server refuses it
        call.startCall(theirs._id, theirs.name, "video")
        waitUntilShown("refusal") { shown("Sirf Owner aur Admins call kar sakte hain") }

        // In a call, the partner declines the video
        val callee = CallViewModel(app, connectA())
        call.startCall(dm._id, a.user.channelName, "audio")
        waitUntilShown("ringing") { callee.callState.value == CallState.INCOMING }
        // The callee accepts in code; no overlay is drawn for its side.
        callee.acceptCall()
        waitUntilShown("in call") { call.callState.value == CallState.IN_CALL }
        compose.onNodeWithText("Video").performClick()
        // The Video tap reaches the partner as a pending videoUpgradeRequest.
        waitUntilShown("request") { callee.videoUpgradeRequest.value }
        callee.declineVideoUpgrade()
        waitUntilShown("declined") { shown("Video request declined") }
        // Ended so no call outlives the test.
        call.endCall()
    }

    // The voice chat's invite shares the link of the chat the user is in, with the group's name
    @Test
    fun theVoiceChatInviteSharesItsLink() {
        val (roomId, activity) = openVoiceChat()
        compose.onNodeWithText("Invite Members").performClick()
        // The tap starts a chooser; its EXTRA_INTENT carries the shared text.
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text must have "Group: Team" on a line of its own and a /vc/ link for this room id;
        // the text itself is the failure message.
        assertTrue(text, "Group: Team\n" in text && text.contains("/vc/$roomId\n"))
    }

    // A refused join leaves no room to link to: no invite row
    @Test
    fun aRefusedVoiceChatOffersNoInvite() {
        val theirs = runBlocking { RetrofitClient.api.createGroup(a.token, CreateGroupRequest("Theirs", listOf(b.user._id))).room }
        val voice = openGroupRoom(theirs._id).second.groupVoiceChatViewModelLazy.value
        compose.onNodeWithContentDescription("Voice Chat").performClick()
        // Waits for the failed join's error; only then is the absence of the invite row
        // meaningful.
        waitUntilShown("refused") { voice.error.value != null }
        compose.onNodeWithText("Invite Members").assertDoesNotExist()
    }

    // The voice chat's screen share asks the activity for the capture; the capture allowed, the screen is shared
    @Test
    fun theVoiceChatSharesTheScreen() {
        // ActivityAction(1, it) is the activity callback handed to the screen, so the Screen tap
        // can reach the activity.
        val activity = openVoiceChat { ActivityAction(1, it) }.second
        compose.onNodeWithContentDescription("Screen").performClick()
        val capture = shadowOf(activity).nextStartedActivityForResult
        // Answers the capture request with RESULT_OK and an empty Intent.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        val voice = activity.groupVoiceChatViewModelLazy.value
        // Sharing shows once the voice chat view model names b.user._id as the sharer.
        waitUntilShown("sharing") { voice.screenSharingUserId.value == b.user._id }
    }
}

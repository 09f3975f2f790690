/*
 * Runs a group voice chat: join, mute, hand, admin and screen-share actions go out as vc_* socket
 * events, and incoming vc_* events are parsed off the main thread and posted to the main looper.
 * Only there do the state flows, the peers map and the pending candidate lists change. The audio
 * and the screen track go over one PeerConnection per other participant. The joiner offers to
 * everyone already listed, and the answerer replies through the PeerSdp callbacks. ICE candidates
 * that arrive too early are queued and retried once a description is set. closeAll tears all of
 * this down but keeps the factory, which only onCleared disposes.
 */
package com.solrabex.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ui.TaskRunnable
import app.ui.VoiceChatUpdate
import app.ui.zy0
import com.solrabex.data.VoiceChatParticipant
import com.solrabex.network.RetrofitClient
import com.solrabex.network.SocketManager
import io.socket.client.Socket
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

/**
 * A group's voice chat: the socket events vc_* carry who is in it and their mute, hand and screen flags;
 * the audio runs over a mesh of WebRTC connections, one a participant, offered by whoever joins later
 * (vc_offer, vc_answer, vc_ice). Socket handlers post to the main thread, where all state changes.
 * [socket] is a second user's own connection (tests); the app's view model uses SocketManager.
 */
class GroupVoiceChatViewModel internal constructor(application: Application, private val socket: Socket?) : AndroidViewModel(application) {
    constructor(application: Application) : this(application, null)

    var currentRoomId: String? = null
        private set

    private val _participants = MutableStateFlow<List<VoiceChatParticipant>>(emptyList())
    val participants: StateFlow<List<VoiceChatParticipant>> = _participants

    private val _isJoined = MutableStateFlow(false)
    val isJoined: StateFlow<Boolean> = _isJoined

    private val _isMuted = MutableStateFlow(false)
    val isMuted: StateFlow<Boolean> = _isMuted

    private val _connectedPeers = MutableStateFlow<Set<String>>(emptySet())
    val connectedPeers: StateFlow<Set<String>> = _connectedPeers

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    // Raised hands (✋ in ParticipantItem) and the one speaking now.
    val raisedHandIds: MutableState<Set<String>> = mutableStateOf(emptySet())
    val activeSpeakerId: MutableState<String?> = mutableStateOf(null)
    val screenSharingUserId: MutableState<String?> = mutableStateOf(null)

    var myUserId: String = ""
        private set
    var isAdmin: Boolean = false
        private set
    var isHandRaised: Boolean = false
        private set

    /**
     * Main-looper handler; every callback from the socket or WebRTC is posted here, so the maps
     * below are only touched on the main thread.
     */
    internal val handler = Handler(Looper.getMainLooper())
    private var factory: PeerConnectionFactory? = null
    private var localAudioTrack: AudioTrack? = null
    private var screenCapturer: ScreenCapturerAndroid? = null
    private var screenTrack: VideoTrack? = null
    private var screenSource: VideoSource? = null
    private var screenHelper: SurfaceTextureHelper? = null
    private var screenEgl: EglBase? = null
    private var localAudioSource: AudioSource? = null
    /**
     * One connection per remote userId; an entry also marks that peer as still wanted, which is
     * why late SDP and ICE callbacks check it first.
     */
    internal val peers = mutableMapOf<String, PeerConnection>()
    /**
     * Candidates that addIceCandidate refused, kept per peer until a later onSetSuccess retries
     * them.
     */
    private val pendingCandidates = mutableMapOf<String, MutableList<IceCandidate>>()
    /**
     * Set in onCleared so runCallback skips blocks queued before the view model went away.
     */
    private var cleared = false

    /**
     * Also drives onCleared, which unregisters exactly these names from SocketManager.
     */
    private val events = listOf(
        "vc_participants", "vc_user_joined", "vc_user_left", "vc_mute_update", "vc_speaking", "vc_hand_raised",
        "vc_screen_share", "vc_force_mute", "vc_ended", "vc_offer", "vc_answer", "vc_ice", "vc_error",
    )

    init {
        events.forEachIndexed { i, event ->
            val listener = zy0(this, i)
            // A given socket gets its own listener; otherwise the shared SocketManager holds it
            // and onCleared must remove it.
            if (socket != null) socket.on(event) { args -> listener.invoke(args) } else SocketManager.on(event, listener)
        }
        // Runs after every listener is registered, so the vc_participants reply to an automatic
        // join is not missed.
        autoJoin()
    }

    internal fun emit(event: String, data: JSONObject) {
        if (socket != null) socket.emit(event, data) else SocketManager.emit(event, data)
    }

    fun join(roomId: String, userId: String?, name: String, pic: String, isAdmin: Boolean = false) {
        // Joining the same room twice is a no-op; switching rooms leaves the old one first.
        if (currentRoomId == roomId) return
        if (currentRoomId != null) leave()
        currentRoomId = roomId
        // A null userId becomes "", so no participant id matches it when applyParticipantList
        // skips self.
        myUserId = userId ?: ""
        this.isAdmin = isAdmin
        _error.value = null
        runWithApplication(getApplication()) {
            // Being joined is only set later, when vc_participants arrives; until then
            // currentRoomId alone records the attempt.
            emit("vc_join", JSONObject().put("roomId", roomId).put("name", name).put("pic", pic))
        }
    }

    fun toggleMute() {
        // Example: unmuted and joined, a call flips muted to true, disables the local track and
        // sends {"muted":true}.
        if (!_isJoined.value) return
        _isMuted.value = !_isMuted.value
        localAudioTrack?.setEnabled(!_isMuted.value)
        emit("vc_mute", JSONObject().put("muted", _isMuted.value))
    }

    fun toggleHand() {
        if (!_isJoined.value) return
        // Only the local flag flips; raisedHandIds changes when the server's hand update comes
        // back.
        isHandRaised = !isHandRaised
        emit("vc_hand", JSONObject().put("raised", isHandRaised))
    }

    // Admins only (the server checks too).
    fun forceMute(userId: String) {
        if (isAdmin) emit("vc_force_mute", JSONObject().put("userId", userId))
    }

    fun leave() {
        if (currentRoomId == null) return
        // Must be sent before closeAll, which clears currentRoomId and with it the guard above.
        emit("vc_leave", JSONObject())
        closeAll()
    }

    // "End Voice Chat for Everyone": the server sends vc_ended to all, this one included.
    fun endForEveryone() {
        if (isAdmin && currentRoomId != null) emit("vc_end", JSONObject())
    }

    // The MediaProjection permission result: the screen goes to every peer as a video track.
    fun startScreenShare(resultCode: Int, data: Intent) {
        // No factory means audio never started, so there is nothing to share over.
        val f = factory ?: return
        // A refused permission, not being in the room, or a capture already running all leave
        // everything unchanged.
        if (resultCode != Activity.RESULT_OK || !_isJoined.value || screenCapturer != null) return
        val capturer = ScreenCapturerAndroid(data, null)
        val source = f.createVideoSource(true)
        val egl = EglBase.create()
        val helper = SurfaceTextureHelper.create("ScreenCapture", egl.eglBaseContext)
        capturer.initialize(helper, getApplication(), source.capturerObserver)
        // Captures at 1280×720, 15 frames per second.
        capturer.startCapture(1280, 720, 15)
        val track = f.createVideoTrack("screen_$myUserId", source)
        screenCapturer = capturer
        screenTrack = track
        screenSource = source
        screenHelper = helper
        screenEgl = egl
        // Adding a track to a live connection makes the observer ask for renegotiation, which
        // sends each peer a new offer; peers created later pick the track up in
        // createPeerConnectionFor.
        peers.values.forEach { it.addTrack(track, listOf(myUserId)) }
        screenSharingUserId.value = myUserId
        emit("vc_screen_share", JSONObject().put("sharing", true))
    }

    // The room id of a voice-chat link opened before sign-in (PendingInviteHandler keeps it as "auto_join_vc").
    private fun autoJoin() {
        val prefs = getApplication<Application>().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // Nothing happens unless both a pending room id and a saved token exist.
        val roomId = prefs.getString("auto_join_vc", null) ?: return
        val token = prefs.getString("token", null) ?: return
        // Removed before the network calls, so a failed attempt is not retried on the next start.
        prefs.edit().remove("auto_join_vc").apply()
        viewModelScope.launch {
            runCatching {
                val me = RetrofitClient.api.getProfile("Bearer $token")
                val info = RetrofitClient.api.getGroupInfo("Bearer $token", roomId)
                // Admin if the server says so, if this user owns the group, or if listed among its
                // sub-admins.
                val admin = info.isAdmin || info.ownerId == me._id || info.room.subAdmins?.any { it.userId == me._id } == true
                join(roomId, me._id, me.channelName, me.profilePic, admin)
            }.onFailure { _error.value = it.message }
        }
    }

    private fun startAudio() {
        // The factory is built once: the global initialize call must precede the builder, and
        // later calls reuse it after a rejoin.
        val f = factory ?: run {
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(getApplication()).createInitializationOptions())
            PeerConnectionFactory.builder().createPeerConnectionFactory().also { factory = it }
        }
        if (localAudioTrack == null) {
            val source = f.createAudioSource(MediaConstraints()).also { localAudioSource = it }
            localAudioTrack = f.createAudioTrack("audio_$myUserId", source)
        }
        // Keeps a reused or new track in step with the current mute state.
        localAudioTrack?.setEnabled(!_isMuted.value)
    }

    internal fun createPeerConnectionFor(userId: String): PeerConnection {
        // At most one connection per user; a repeated offer reuses the existing one.
        peers[userId]?.let { return it }
        // Requires startAudio to have run; the configuration lists no ICE servers.
        val pc = factory!!.createPeerConnection(PeerConnection.RTCConfiguration(emptyList()), `GroupVoiceChatViewModel$createPeerConnectionFor$pc$1`(this, userId))
        // Audio and any running screen share go under one stream id, this user's id.
        pc.addTrack(localAudioTrack, listOf(myUserId))
        screenTrack?.let { pc.addTrack(it, listOf(myUserId)) }
        peers[userId] = pc
        return pc
    }

    internal fun offerTo(userId: String) {
        // Does nothing for a peer already closed; the created offer continues in
        // PeerSdp.onCreateSuccess.
        peers[userId]?.createOffer(PeerSdp(userId), MediaConstraints())
    }

    internal fun peerMessage(msg: JSONObject) {
        val from = msg.optString("from")
        when (msg.optString("type")) {
            "offer" -> {
                // Offers before this user's own join completes are dropped, since there is no
                // audio track to send yet.
                if (!_isJoined.value) return
                val pc = createPeerConnectionFor(from)
                // The remote offer must be set before createAnswer, which answers against it.
                pc.setRemoteDescription(PeerSdp(from), SessionDescription(SessionDescription.Type.OFFER, msg.getString("sdp")))
                pc.createAnswer(PeerSdp(from), MediaConstraints())
            }
            "answer" -> peers[from]?.setRemoteDescription(PeerSdp(from), SessionDescription(SessionDescription.Type.ANSWER, msg.getString("sdp")))
            "ice" -> {
                val pc = peers[from] ?: return
                // A missing sdpMLineIndex reads as 0 and a missing sdpMid as ""; a missing
                // candidate throws.
                val c = IceCandidate(msg.optString("sdpMid"), msg.optInt("sdpMLineIndex"), msg.getString("candidate"))
                // addIceCandidate fails while no remote description is set, so the candidate waits
                // in the queue.
                if (!pc.addIceCandidate(c)) pendingCandidates.getOrPut(from) { mutableListOf() } += c
            }
        }
    }

    internal fun peerState(userId: String, state: PeerConnection.IceConnectionState) {
        // Only CONNECTED and COMPLETED count as up; every other state, including CHECKING, removes
        // the user.
        val up = state == PeerConnection.IceConnectionState.CONNECTED || state == PeerConnection.IceConnectionState.COMPLETED
        _connectedPeers.value = if (up) _connectedPeers.value + userId else _connectedPeers.value - userId
    }

    private fun closePeer(userId: String) {
        // close stops the connection and dispose frees it; a user without a connection only has
        // the queue and flag cleared.
        peers.remove(userId)?.let { it.close(); it.dispose() }
        pendingCandidates.remove(userId)
        _connectedPeers.value = _connectedPeers.value - userId
    }

    /**
     * Returns everything to the not-joined state; the factory stays for a later join.
     */
    private fun closeAll() {
        peers.values.forEach { it.close(); it.dispose() }
        peers.clear()
        pendingCandidates.clear()
        // Capture stops before its track, source, texture helper and EGL context are freed.
        screenCapturer?.let { it.stopCapture(); it.dispose() }
        screenCapturer = null
        screenTrack?.dispose()
        screenTrack = null
        screenSource?.dispose()
        screenSource = null
        screenHelper?.dispose()
        screenHelper = null
        screenEgl?.release()
        screenEgl = null
        // The audio track is freed before its source, and startAudio builds a fresh pair on the
        // next join.
        localAudioTrack?.dispose()
        localAudioTrack = null
        localAudioSource?.dispose()
        localAudioSource = null
        currentRoomId = null
        isHandRaised = false
        _isJoined.value = false
        _isMuted.value = false
        _participants.value = emptyList()
        _connectedPeers.value = emptySet()
        raisedHandIds.value = emptySet()
        activeSpeakerId.value = null
        screenSharingUserId.value = null
        (getApplication<Application>().getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = AudioManager.MODE_NORMAL
    }

    /**
     * The cleared flag is set first so posted blocks that run later do nothing.
     */
    override fun onCleared() {
        cleared = true
        if (socket == null) events.forEach { SocketManager.off(it) }
        leave()
        // Disposed only after leave has closed every connection made from it.
        factory?.dispose()
        factory = null
    }

    // Offer/answer to one peer: a created description is set and sent to that peer.
    private inner class PeerSdp(private val userId: String) : SdpObserver {
        override fun onCreateSuccess(sdp: SessionDescription) {
            handler.post {
                // A peer closed while the SDP was being created is skipped without sending.
                val pc = peers[userId] ?: return@post
                pc.setLocalDescription(PeerSdp(userId), sdp)
                // The description's type picks the event: an offer from offerTo, an answer from
                // peerMessage.
                val event = if (sdp.type == SessionDescription.Type.OFFER) "vc_offer" else "vc_answer"
                emit(event, JSONObject().put("to", userId).put("sdp", sdp.description))
            }
        }

        override fun onSetSuccess() {
            handler.post {
                val pc = peers[userId] ?: return@post
                // Called after both local and remote descriptions are set; removeAll drops only
                // the candidates now accepted and keeps the rest queued.
                pendingCandidates[userId]?.removeAll { pc.addIceCandidate(it) }
            }
        }

        override fun onCreateFailure(error: String) {}
        override fun onSetFailure(error: String) {}
    }

    companion object {
        val `$stable`: Int get() = 0

        /**
         * A missing or non-object first argument gives an empty object, so the opt reads below
         * yield "" and false.
         */
        private fun json(args: Array<Any?>): JSONObject = args.firstOrNull() as? JSONObject ?: JSONObject()

        private fun participant(o: JSONObject) =
            VoiceChatParticipant(o.optString("userId"), o.optString("name"), o.optString("pic"), o.optBoolean("muted"))

        /**
         * Always returns Unit; the work runs later on the main thread.
         */
        private fun post(vm: GroupVoiceChatViewModel, block: () -> Unit): Any? {
            vm.handler.post(TaskRunnable(10, vm, block))
            return Unit
        }

        /**
         * Example: a payload {"userId":"u1","raised":true} with kind "hand" and key "raised" gives
         * VoiceChatUpdate("u1","hand",true).
         */
        private fun update(vm: GroupVoiceChatViewModel, args: Array<Any?>, kind: String, key: String): Any? {
            val o = json(args)
            val u = VoiceChatUpdate(o.optString("userId"), kind, o.optBoolean(key))
            return post(vm) { applyUpdate(vm, u) }
        }

        private fun peer(vm: GroupVoiceChatViewModel, args: Array<Any?>, type: String): Any? {
            // The added type field selects the branch in peerMessage after the text is parsed
            // again.
            val msg = json(args).put("type", type).toString()
            return post(vm) { `GroupVoiceChatViewModel$createPeerConnectionFor$pc$1`.handlePeerMessage(vm, msg) }
        }

        // vc_participants: the list, sent to the one who joined.
        @JvmStatic fun v(vm: GroupVoiceChatViewModel, args: Array<Any?>): Any? {
            val list = ArrayList<VoiceChatParticipant>()
            // A missing or non-array argument gives an empty list, which still marks the user as
            // joined.
            val arr = args.firstOrNull() as? JSONArray ?: JSONArray()
            for (i in 0 until arr.length()) list += participant(arr.getJSONObject(i))
            return post(vm) { applyParticipantList(vm, list) }
        }

        // vc_user_joined
        @JvmStatic fun H(vm: GroupVoiceChatViewModel, args: Array<Any?>): Any? {
            val p = participant(json(args))
            return post(vm) { applyParticipant(vm, p) }
        }

        @JvmStatic fun B(vm: GroupVoiceChatViewModel, args: Array<Any?>): Any? = update(vm, args, "left", "left")
        @JvmStatic fun q(vm: GroupVoiceChatViewModel, args: Array<Any?>): Any? = update(vm, args, "muted", "muted")
        @JvmStatic fun t(vm: GroupVoiceChatViewModel, args: Array<Any?>): Any? = update(vm, args, "speaking", "speaking")
        @JvmStatic fun A(vm: GroupVoiceChatViewModel, args: Array<Any?>): Any? = update(vm, args, "hand", "raised")
        @JvmStatic fun z(vm: GroupVoiceChatViewModel, args: Array<Any?>): Any? = update(vm, args, "screen", "sharing")

        // vc_force_mute: an admin muted this user.
        @JvmStatic fun F(vm: GroupVoiceChatViewModel, args: Array<Any?>): Any? = post(vm) {
            // Only the local state changes; unlike toggleMute, no vc_mute is sent back.
            vm._isMuted.value = true
            vm.localAudioTrack?.setEnabled(false)
        }

        // vc_ended: the admin ended the voice chat for everyone.
        @JvmStatic fun x(vm: GroupVoiceChatViewModel, args: Array<Any?>): Any? {
            val roomId = json(args).optString("roomId")
            // An end for another room, for example one already left, is ignored; no vc_leave is
            // sent because the room is gone.
            return post(vm) { if (vm.currentRoomId == roomId) vm.closeAll() }
        }

        @JvmStatic fun b(vm: GroupVoiceChatViewModel, args: Array<Any?>): Any? = peer(vm, args, "offer")
        @JvmStatic fun d(vm: GroupVoiceChatViewModel, args: Array<Any?>): Any? = peer(vm, args, "answer")
        @JvmStatic fun e(vm: GroupVoiceChatViewModel, args: Array<Any?>): Any? = peer(vm, args, "ice")

        // vc_error: a refused join leaves no room behind.
        @JvmStatic fun w(vm: GroupVoiceChatViewModel, args: Array<Any?>): Any? {
            val message = json(args).optString("message")
            return post(vm) {
                vm._error.value = message
                // Clears the room of a join the server refused, so join for the same room is not
                // blocked by its same-room check.
                if (!vm._isJoined.value) vm.currentRoomId = null
            }
        }

        // The phone's audio set for a voice chat, then [block]. Blocks are typed Function<*>: TaskRunnable passes
        // kotlin.jvm.functions.Function0, which Kotlin does not take for a () -> R parameter.
        fun runWithApplication(app: Application, block: Function<*>) {
            // Switches to call mode on the speaker before the block runs.
            val am = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.mode = AudioManager.MODE_IN_COMMUNICATION
            am.isSpeakerphoneOn = true
            (block as () -> Any?).invoke()
        }

        // Joined: the participants so far; this user offers a connection to each of them.
        fun applyParticipantList(vm: GroupVoiceChatViewModel, list: ArrayList<*>) {
            // A list arriving after leave, or after a refused join, is dropped.
            if (vm.currentRoomId == null) return
            val people = list.filterIsInstance<VoiceChatParticipant>()
            vm._participants.value = people
            // Joined is set before startAudio, which reads the mute state to enable the new track.
            vm._isJoined.value = true
            vm.startAudio()
            // Only the joiner offers; those already present wait for its offer, so each pair gets
            // one connection.
            people.filter { it.userId != vm.myUserId }.forEach {
                vm.createPeerConnectionFor(it.userId)
                vm.offerTo(it.userId)
            }
        }

        fun runCallback(vm: GroupVoiceChatViewModel, block: Function<*>) {
            @Suppress("UNCHECKED_CAST")
            if (!vm.cleared) (block as () -> Any?).invoke()
        }

        fun applyParticipant(vm: GroupVoiceChatViewModel, p: VoiceChatParticipant) {
            if (!vm._isJoined.value) return
            // Replaces any entry with the same userId and appends it last; no connection is made,
            // since the newcomer will offer.
            vm._participants.value = vm._participants.value.filter { it.userId != p.userId } + p
        }

        fun applyUpdate(vm: GroupVoiceChatViewModel, u: VoiceChatUpdate) {
            when (u.kind) {
                "left" -> {
                    // A leaver loses their list entry, raised hand, speaker and screen flags, and
                    // their connection.
                    vm._participants.value = vm._participants.value.filter { it.userId != u.userId }
                    vm.raisedHandIds.value = vm.raisedHandIds.value - u.userId
                    if (vm.activeSpeakerId.value == u.userId) vm.activeSpeakerId.value = null
                    if (vm.screenSharingUserId.value == u.userId) vm.screenSharingUserId.value = null
                    vm.closePeer(u.userId)
                }
                "muted" -> vm._participants.value = vm._participants.value.map { if (it.userId == u.userId) it.copy(muted = u.value) else it }
                "speaking" -> vm.activeSpeakerId.value = if (u.value) u.userId else vm.activeSpeakerId.value.takeIf { it != u.userId }
                "hand" -> vm.raisedHandIds.value = if (u.value) vm.raisedHandIds.value + u.userId else vm.raisedHandIds.value - u.userId
                "screen" -> vm.screenSharingUserId.value = if (u.value) u.userId else vm.screenSharingUserId.value.takeIf { it != u.userId }
            }
        }
    }
}

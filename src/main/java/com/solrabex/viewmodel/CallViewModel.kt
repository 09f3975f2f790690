/*
 * The caller's startCall emits call_start and waits in CALLING. call_ringing gives it the callId.
 * On call_accepted it starts media, moves to IN_CALL and sends the offer. The callee enters
 * INCOMING on call_incoming, and acceptCall starts its media. WebRTC objects come from startMedia,
 * startVideo and startScreenShare. reset releases them and returns to IDLE. It is reached on a
 * local decline or end, a remote decline or end, an error while calling, and a lost connection.
 * The companion run* helpers take the view model and are called from posted tasks and observer
 * classes.
 */
package com.solrabex.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.projection.MediaProjection
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ui.CallViewModelTask
import com.solrabex.data.CallLogEntry
import com.solrabex.network.RetrofitClient
import com.solrabex.network.SocketManager
import io.socket.client.Socket
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpSender
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

/**
 * 1:1 (and group-room) calls: ringing and answering through the socket events call_*, the media through
 * WebRTC, with the offer, answer, ICE candidates and the video upgrade sent as call_signal data. The
 * caller makes every offer. All state changes run on the main thread; socket and WebRTC callbacks post there.
 * [socket] is a second user's own connection (tests); the app's view model uses SocketManager.
 */
class CallViewModel internal constructor(application: Application, private val socket: Socket?) : AndroidViewModel(application) {
    constructor(application: Application) : this(application, null)

    /**
     * The type is nullable, but the flow starts at IDLE and is only ever set to actual states.
     */
    private val _callState = MutableStateFlow<CallState?>(CallState.IDLE)
    val callState: StateFlow<CallState?> = _callState

    private val _callType = MutableStateFlow("audio")
    val callType: StateFlow<String> = _callType

    private val _remoteName = MutableStateFlow("")
    val remoteName: StateFlow<String> = _remoteName

    private val _remotePic = MutableStateFlow("")
    val remotePic: StateFlow<String> = _remotePic

    private val _isMuted = MutableStateFlow(false)
    val isMuted: StateFlow<Boolean> = _isMuted

    private val _isSpeakerOn = MutableStateFlow(false)
    val isSpeakerOn: StateFlow<Boolean> = _isSpeakerOn

    private val _isFrontCamera = MutableStateFlow(true)
    val isFrontCamera: StateFlow<Boolean> = _isFrontCamera

    private val _isScreenSharing = MutableStateFlow(false)
    val isScreenSharing: StateFlow<Boolean> = _isScreenSharing

    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected

    private val _hasRemoteVideo = MutableStateFlow(false)
    val hasRemoteVideo: StateFlow<Boolean> = _hasRemoteVideo

    private val _callDuration = MutableStateFlow(0)
    val callDuration: StateFlow<Int> = _callDuration

    // The partner asked to turn this voice call into a video call.
    private val _videoUpgradeRequest = MutableStateFlow(false)
    val videoUpgradeRequest: StateFlow<Boolean> = _videoUpgradeRequest

    private val _callError = MutableStateFlow<String?>(null)
    val callError: StateFlow<String?> = _callError

    private val _callHistory = MutableStateFlow<List<CallLogEntry>>(emptyList())
    val callHistory: StateFlow<List<CallLogEntry>> = _callHistory

    /**
     * The main-thread Handler that every state change runs on. reset and onCleared empty its whole
     * queue.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * null until call_ringing (caller) or call_incoming (callee). signal sends nothing while it is
     * null.
     */
    private var callId: String? = null
    private var roomId: String? = null
    /**
     * true on the caller's side. Only the caller creates offers; the callee asks for them with
     * "renegotiate".
     */
    private var isOutgoing = false
    private var factory: PeerConnectionFactory? = null
    private var eglBase: EglBase? = null
    private var peerConnection: PeerConnection? = null
    internal var iceState = PeerConnection.IceConnectionState.NEW
    private var localAudioTrack: AudioTrack? = null
    private var localVideoTrack: VideoTrack? = null
    private var videoSender: RtpSender? = null
    private var cameraCapturer: CameraVideoCapturer? = null
    private var screenCapturer: ScreenCapturerAndroid? = null
    private var cameraHelper: SurfaceTextureHelper? = null
    private var screenHelper: SurfaceTextureHelper? = null
    private var audioSource: AudioSource? = null
    private var videoSource: VideoSource? = null
    private var screenSource: VideoSource? = null
    private var screenTrack: VideoTrack? = null
    private var remoteVideoTrack: VideoTrack? = null
    private var remoteRenderer: SurfaceViewRenderer? = null
    private var localRenderer: SurfaceViewRenderer? = null
    /**
     * Candidates that addIceCandidate refused. They are retried after each successful description
     * set.
     */
    private val pendingCandidates = mutableListOf<IceCandidate>()

    /**
     * Maps each socket event name to its handler. onCleared uses the same keys to unregister.
     */
    private val events: Map<String, (JSONObject) -> Unit> = mapOf(
        "call_ringing" to ::onRinging,
        "call_incoming" to ::onIncoming,
        "call_accepted" to ::onAccepted,
        "call_declined" to ::onDeclined,
        "call_ended" to ::onEnded,
        "call_error" to ::onError,
        "call_signal" to ::onSignal,
    )

    init {
        for ((event, h) in events) {
            // Only a first argument that is a JSONObject reaches the handler; anything else is
            // dropped. The handler runs later, on the main thread.
            val listener: (Array<Any?>) -> Any? = { args -> (args.firstOrNull() as? JSONObject)?.let { d -> handler.post { h(d) } } }
            // For a socket passed to the constructor, the raw arguments are copied into an
            // Array<Any?> for the shared listener.
            if (socket != null) socket.on(event) { args -> listener(arrayOf(*args)) } else SocketManager.on(event, listener)
        }
    }

    private fun emit(event: String, data: JSONObject) {
        if (socket != null) socket.emit(event, data) else SocketManager.emit(event, data)
    }

    private fun signal(data: JSONObject) {
        val id = callId ?: return
        emit("call_signal", JSONObject().put("callId", id).put("data", data))
    }

    fun startCall(roomId: String, name: String, type: String) {
        // Any call that is not IDLE makes a new startCall a no-op.
        if (_callState.value != CallState.IDLE) return
        this.roomId = roomId
        isOutgoing = true
        _callError.value = null
        _remoteName.value = name
        _remotePic.value = ""
        _callType.value = type
        // Video calls start on the speaker and audio calls on the earpiece.
        _isSpeakerOn.value = type == "video"
        _callState.value = CallState.CALLING
        // The state is already CALLING when runStateSync runs, so the phone switches to
        // communication audio mode before call_start goes out.
        runStateSync(this)
        emit("call_start", JSONObject().put("roomId", roomId).put("callType", type))
    }

    fun acceptCall() {
        if (_callState.value != CallState.INCOMING) return
        emit("call_accept", JSONObject().put("callId", callId))
        // Media starts before IN_CALL, so the peer connection exists when the caller's offer
        // arrives; an offer with no connection is ignored in onSignal.
        startMedia()
        inCall()
    }

    fun declineCall() {
        if (_callState.value != CallState.INCOMING) return
        emit("call_decline", JSONObject().put("callId", callId))
        reset()
    }

    fun endCall() {
        // With no callId yet, for example while still ringing out, nothing is emitted, but the
        // call still resets locally.
        callId?.let { emit("call_end", JSONObject().put("callId", it)) }
        reset()
    }

    fun toggleMute() {
        _isMuted.value = !_isMuted.value
        // The flag flips first, then runAudioRefresh applies it to the mic track and the
        // speakerphone.
        runAudioRefresh(this)
    }

    fun toggleSpeaker() {
        _isSpeakerOn.value = !_isSpeakerOn.value
        runAudioRefresh(this)
    }

    fun switchCamera() {
        // Does nothing without a camera capturer. The switch result is posted, so the flag is set
        // on the main thread.
        cameraCapturer?.switchCamera(object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isFrontCamera: Boolean) { handler.post { _isFrontCamera.value = isFrontCamera } }
            override fun onCameraSwitchError(error: String) {}
        })
    }

    // Voice to video: one side asks, the other accepts or declines; on accept both add their camera.
    fun requestVideoUpgrade() {
        // Only a voice call that is in progress can ask for the upgrade.
        if (_callState.value == CallState.IN_CALL && _callType.value == "audio") signal(JSONObject().put("type", "video_request"))
    }

    fun acceptVideoUpgrade() {
        // The guard stops a second answer to a request that has already been answered.
        if (!_videoUpgradeRequest.value) return
        _videoUpgradeRequest.value = false
        signal(JSONObject().put("type", "video_accept"))
        switchToVideo()
    }

    fun declineVideoUpgrade() {
        if (!_videoUpgradeRequest.value) return
        _videoUpgradeRequest.value = false
        signal(JSONObject().put("type", "video_decline"))
    }

    // The MediaProjection permission result: the screen replaces the camera on the video sender.
    fun startScreenShare(resultCode: Int, data: Intent) {
        // Requires a peer connection and the factory, an OK permission result, and no screen share
        // already running.
        val pc = peerConnection ?: return
        if (resultCode != Activity.RESULT_OK || screenCapturer != null) return
        val f = factory ?: return
        val capturer = ScreenCapturerAndroid(data, `CallViewModel$startScreenShare$1$1`(this))
        val source = f.createVideoSource(true)
        val helper = SurfaceTextureHelper.create("ScreenCapture", eglBase?.eglBaseContext)
        capturer.initialize(helper, getApplication(), source.capturerObserver)
        // Captures at 1280x720 and 15 fps.
        capturer.startCapture(1280, 720, 15)
        val track = f.createVideoTrack("screen0", source)
        screenCapturer = capturer
        screenHelper = helper
        screenSource = source
        screenTrack = track
        val sender = videoSender
        // When a camera sender exists, its track is swapped in place. Otherwise a new sender is
        // added, which in WebRTC raises onRenegotiationNeeded.
        if (sender != null) sender.setTrack(track, false) else videoSender = pc.addTrack(track, listOf("stream0"))
        handler.post(CallViewModelTask(this, 10))
    }

    fun stopScreenShare() {
        // The field is cleared first, so a second stop, such as the projection's onStop after a
        // manual stop, returns here.
        val capturer = screenCapturer ?: return
        screenCapturer = null
        capturer.stopCapture()
        capturer.dispose()
        // The camera track goes back on the sender. Without a camera, the sender is given
        // localVideoTrack, which is null.
        videoSender?.setTrack(localVideoTrack, false)
        screenTrack?.dispose()
        screenTrack = null
        screenSource?.dispose()
        screenSource = null
        screenHelper?.dispose()
        screenHelper = null
        _isScreenSharing.value = false
        runLocalRefresh(this)
    }

    fun setRemoteSurfaceView(renderer: SurfaceViewRenderer) {
        remoteRenderer = renderer
        // egl() creates the EglBase on first use, so renderers and capturers share one context.
        renderer.init(egl().eglBaseContext, null)
        // A remote track that arrived before the view gets attached now.
        runRemoteRefresh(this)
    }

    fun setLocalSurfaceView(renderer: SurfaceViewRenderer) {
        localRenderer = renderer
        renderer.init(egl().eglBaseContext, null)
        // Only the local preview is mirrored.
        renderer.setMirror(true)
    }

    fun attachLocalSurface() = runLocalRefresh(this)

    fun loadCallHistory() {
        viewModelScope.launch {
            // Without a stored token, no request is made.
            val token = getApplication<Application>().getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("token", null) ?: return@launch
            // On failure the history stays as it was.
            runCatching { RetrofitClient.api.getCallHistory("Bearer $token") }.onSuccess { _callHistory.value = it.calls }
        }
    }

    // ── socket events (main thread) ──

    private fun onRinging(d: JSONObject) {
        // Only a ringing event for this side's pending outgoing room sets the callId.
        if (_callState.value == CallState.CALLING && isOutgoing && d.optString("roomId") == roomId) callId = d.optString("callId")
    }

    private fun onIncoming(d: JSONObject) {
        // Busy: a second call is declined at once.
        if (_callState.value != CallState.IDLE) {
            // The second call is declined with its own callId, and this call's state is left
            // untouched.
            emit("call_decline", JSONObject().put("callId", d.optString("callId")))
            return
        }
        callId = d.optString("callId")
        roomId = d.optString("roomId")
        isOutgoing = false
        _callError.value = null
        _remoteName.value = d.optString("callerName")
        _remotePic.value = d.optString("callerPic")
        // A missing callType counts as "audio".
        _callType.value = d.optString("callType", "audio")
        _isSpeakerOn.value = _callType.value == "video"
        _callState.value = CallState.INCOMING
    }

    private fun onAccepted(d: JSONObject) {
        // A stale or foreign accept is ignored: a different callId, the callee's side, or a state
        // other than CALLING.
        if (d.optString("callId") != callId || !isOutgoing || _callState.value != CallState.CALLING) return
        startMedia()
        inCall()
        // Media comes first, then IN_CALL, then the offer, because makeOffer needs the peer
        // connection that startMedia creates.
        makeOffer()
    }

    private fun onDeclined(d: JSONObject) {
        // A decline matters only while still ringing out.
        if (d.optString("callId") == callId && _callState.value == CallState.CALLING) reset()
    }

    private fun onEnded(d: JSONObject) {
        if (d.optString("callId") == callId) reset()
    }

    private fun onError(d: JSONObject) {
        // The message is kept during an active call too, but only a call still in CALLING is
        // reset.
        _callError.value = d.optString("message")
        if (_callState.value == CallState.CALLING) reset()
    }

    private fun onSignal(d: JSONObject) {
        // Signals for any other call are ignored.
        if (d.optString("callId") != callId) return
        val data = d.optJSONObject("data") ?: return
        val pc = peerConnection
        when (data.optString("type")) {
            "offer" -> if (pc != null) {
                // After the remote offer is set, createAnswer's result goes to SdpHandler, which
                // sets it as the local description and sends it.
                pc.setRemoteDescription(SdpHandler(), SessionDescription(SessionDescription.Type.OFFER, data.getString("sdp")))
                pc.createAnswer(SdpHandler(), MediaConstraints())
            }
            "answer" -> pc?.setRemoteDescription(SdpHandler(), SessionDescription(SessionDescription.Type.ANSWER, data.getString("sdp")))
            "ice" -> if (pc != null) {
                val c = IceCandidate(data.optString("sdpMid"), data.optInt("sdpMLineIndex"), data.getString("candidate"))
                // A candidate that is refused is queued and retried in SdpHandler.onSetSuccess.
                if (!pc.addIceCandidate(c)) pendingCandidates += c
            }
            "video_request" -> if (_callType.value == "audio") _videoUpgradeRequest.value = true
            "video_accept" -> switchToVideo()
            "video_decline" -> _callError.value = "Video request declined"
            "renegotiate" -> if (isOutgoing) makeOffer()
        }
    }

    // ── media ──

    private fun egl(): EglBase = eglBase ?: EglBase.create().also { eglBase = it }

    private fun startMedia() {
        val app = getApplication<Application>()
        // The factory is created once per view model and reused for later calls. initialize runs
        // before the builder.
        val f = factory ?: run {
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(app).createInitializationOptions())
            PeerConnectionFactory.builder().createPeerConnectionFactory().also { factory = it }
        }
        val source = f.createAudioSource(MediaConstraints()).also { audioSource = it }
        // The current mute state applies to the new track.
        localAudioTrack = f.createAudioTrack("audio0", source).also { it.setEnabled(!_isMuted.value) }
        createPeerConnection()
        if (_callType.value == "video") runVideoRefresh(this)
    }

    private fun createPeerConnection() {
        // factory is non-null here because startMedia sets it just before.
        val pc = factory!!.createPeerConnection(PeerConnection.RTCConfiguration(emptyList()), `CallViewModel$createPeerConnection$1`(this))
        pc.addTrack(localAudioTrack, listOf("stream0"))
        peerConnection = pc
    }

    // Camera on and its track sent; on a running connection this asks for a new negotiation.
    private fun startVideo() {
        val pc = peerConnection ?: return
        // An existing camera track makes this a no-op, so a second upgrade does not add a second
        // camera.
        if (localVideoTrack != null) return
        val f = factory ?: return
        val app = getApplication<Application>()
        val enumerator = Camera2Enumerator(app)
        // The front camera is preferred, then the first device. With no camera at all, the call
        // stays voice.
        val name = enumerator.deviceNames.firstOrNull { enumerator.isFrontFacing(it) } ?: enumerator.deviceNames.firstOrNull() ?: return
        val capturer = enumerator.createCapturer(name, null)
        val source = f.createVideoSource(false)
        val helper = SurfaceTextureHelper.create("CaptureThread", egl().eglBaseContext)
        capturer.initialize(helper, app, source.capturerObserver)
        // Captures at 1280x720 and 30 fps.
        capturer.startCapture(1280, 720, 30)
        cameraCapturer = capturer
        cameraHelper = helper
        videoSource = source
        _isFrontCamera.value = enumerator.isFrontFacing(name)
        val track = f.createVideoTrack("video0", source)
        localVideoTrack = track
        videoSender = pc.addTrack(track, listOf("stream0"))
        handler.post(CallViewModelTask(this, 3))
    }

    private fun switchToVideo() {
        // Both sides call this, the accepter in acceptVideoUpgrade and the requester on
        // video_accept, and the check makes repeats do nothing.
        if (_callType.value == "video") return
        _callType.value = "video"
        _isSpeakerOn.value = true
        handler.post(CallViewModelTask(this, 0))
        handler.post(CallViewModelTask(this, 1))
    }

    internal fun makeOffer() {
        val constraints = MediaConstraints()
        constraints.mandatory += MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true")
        // Video is requested only when the call type is video, so an audio call offers "false".
        constraints.mandatory += MediaConstraints.KeyValuePair("OfferToReceiveVideo", (_callType.value == "video").toString())
        runWithConstraints(this, constraints)
    }

    private fun inCall() {
        _callState.value = CallState.IN_CALL
        _callDuration.value = 0
        // The first tick comes after 1 second. runTimerTick re-posts the same task kind every
        // second while IN_CALL, so after three ticks the duration is 3.
        handler.postDelayed(CallViewModelTask(this, 5), 1000)
        handler.post(CallViewModelTask(this, 4))
    }

    private fun reset() {
        // Pending ticks and reconnect checks are dropped. The tasks posted at the end of reset are
        // added after this and still run.
        handler.removeCallbacksAndMessages(null)
        peerConnection?.close()
        peerConnection?.dispose()
        peerConnection = null
        iceState = PeerConnection.IceConnectionState.NEW
        // Capturers are stopped before their tracks, sources and helpers are disposed.
        cameraCapturer?.let { it.stopCapture(); it.dispose() }
        cameraCapturer = null
        screenCapturer?.let { it.stopCapture(); it.dispose() }
        screenCapturer = null
        localAudioTrack?.dispose()
        localVideoTrack?.dispose()
        screenTrack?.dispose()
        localAudioTrack = null
        localVideoTrack = null
        screenTrack = null
        audioSource?.dispose()
        videoSource?.dispose()
        screenSource?.dispose()
        audioSource = null
        videoSource = null
        screenSource = null
        cameraHelper?.dispose()
        screenHelper?.dispose()
        cameraHelper = null
        screenHelper = null
        videoSender = null
        remoteVideoTrack = null
        pendingCandidates.clear()
        callId = null
        roomId = null
        _isMuted.value = false
        _isScreenSharing.value = false
        _isConnected.value = false
        _hasRemoteVideo.value = false
        _videoUpgradeRequest.value = false
        // The state is IDLE before the tasks are posted, so those tasks already see IDLE.
        _callState.value = CallState.IDLE
        handler.post(CallViewModelTask(this, 7))
        handler.post(CallViewModelTask(this, 4))
        // The history is refreshed after every call that ends here.
        loadCallHistory()
    }

    override fun onCleared() {
        // Only listeners on SocketManager are removed; a socket passed in keeps its listeners.
        if (socket == null) events.keys.forEach { SocketManager.off(it) }
        handler.removeCallbacksAndMessages(null)
        // runStateSync is called again so the phone's audio mode goes back to normal.
        if (_callState.value != CallState.IDLE) { _callState.value = CallState.IDLE; runStateSync(this) }
        peerConnection?.close()
        cameraCapturer?.dispose()
        screenCapturer?.dispose()
        eglBase?.release()
    }

    // Creates (offer/answer) and sets (local/remote) descriptions; created ones are set and sent.
    private inner class SdpHandler : SdpObserver {
        override fun onCreateSuccess(sdp: SessionDescription) {
            handler.post {
                // Work is posted so the peer connection is read on the main thread. After reset it
                // is null, and the description is dropped.
                val pc = peerConnection ?: return@post
                pc.setLocalDescription(SdpHandler(), sdp)
                // The type is sent in canonical form, "offer" or "answer", which are the names
                // onSignal switches on.
                signal(JSONObject().put("type", sdp.type.canonicalForm()).put("sdp", sdp.description))
            }
        }

        override fun onSetSuccess() {
            handler.post {
                val pc = peerConnection ?: return@post
                // removeAll drops each candidate that is now accepted and keeps the refused ones.
                // With 3 queued and 2 accepted, 1 stays queued.
                pendingCandidates.removeAll { pc.addIceCandidate(it) }
            }
        }

        override fun onCreateFailure(error: String) {}
        override fun onSetFailure(error: String) {}
    }

    companion object {
        val `$stable`: Int get() = 0

        // Camera on (video call, or after the upgrade).
        @JvmStatic fun runVideoRefresh(vm: CallViewModel) = vm.startVideo()

        // Mic and speaker follow the toggles.
        @JvmStatic fun runAudioRefresh(vm: CallViewModel) {
            vm.localAudioTrack?.setEnabled(!vm._isMuted.value)
            // The speakerphone follows the toggle as it is; runStateSync also takes the call state
            // into account.
            audio(vm).isSpeakerphoneOn = vm._isSpeakerOn.value
        }

        @JvmStatic fun runRemoteRefresh(vm: CallViewModel) {
            val renderer = vm.remoteRenderer ?: return
            // Called both when the renderer is set and when the track arrives, so the video
            // attaches in either order.
            vm.remoteVideoTrack?.addSink(renderer)
        }

        @JvmStatic fun runLocalRefresh(vm: CallViewModel) {
            // Both tracks lose the sink first, then only the screen track, or else the camera
            // track, gets it, so the preview shows one source.
            val renderer = vm.localRenderer ?: return
            vm.localVideoTrack?.removeSink(renderer)
            vm.screenTrack?.removeSink(renderer)
            (vm.screenTrack ?: vm.localVideoTrack)?.addSink(renderer)
        }

        // The phone's audio mode follows the call state.
        @JvmStatic fun runStateSync(vm: CallViewModel) {
            val am = audio(vm)
            val active = vm._callState.value != CallState.IDLE
            am.mode = if (active) AudioManager.MODE_IN_COMMUNICATION else AudioManager.MODE_NORMAL
            // The speaker turns on only during a call and only when the toggle is on.
            am.isSpeakerphoneOn = active && vm._isSpeakerOn.value
        }

        @JvmStatic fun runTimerTick(vm: CallViewModel) {
            // Once the call leaves IN_CALL, the timer stops re-posting itself.
            if (vm._callState.value != CallState.IN_CALL) return
            vm._callDuration.value += 1
            vm.handler.postDelayed(CallViewModelTask(vm, 5), 1000)
        }

        // The connection did not come back within the grace time: the call ends.
        @JvmStatic fun runReconnect(vm: CallViewModel) {
            // The check runs 5 seconds after a drop. If ICE has recovered to CONNECTED by then,
            // neither state matches and the call continues.
            if (vm._callState.value == CallState.IN_CALL && vm.iceState in setOf(PeerConnection.IceConnectionState.DISCONNECTED, PeerConnection.IceConnectionState.FAILED)) vm.endCall()
        }

        @JvmStatic fun runCleanup(vm: CallViewModel) {
            vm.remoteRenderer?.release()
            vm.localRenderer?.release()
            vm.remoteRenderer = null
            vm.localRenderer = null
        }

        // A remote video track arrived: show it on the remote renderer.
        fun attachVideoTrack(vm: CallViewModel, track: VideoTrack) {
            vm.remoteVideoTrack = track
            runRemoteRefresh(vm)
        }

        fun runWithConstraints(vm: CallViewModel, c: MediaConstraints): Any? {
            // The Unit return only fills the Any? result type; the offer itself arrives in
            // SdpHandler.onCreateSuccess.
            vm.peerConnection?.createOffer(vm.SdpHandler(), c)
            return Unit
        }

        private fun audio(vm: CallViewModel) = vm.getApplication<Application>().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        internal fun trackAdded(vm: CallViewModel) { vm._hasRemoteVideo.value = vm.remoteVideoTrack != null }
        internal fun connectionChanged(vm: CallViewModel) {
            // CONNECTED and COMPLETED both count as connected.
            vm._isConnected.value = vm.iceState == PeerConnection.IceConnectionState.CONNECTED || vm.iceState == PeerConnection.IceConnectionState.COMPLETED
            if (vm.iceState == PeerConnection.IceConnectionState.DISCONNECTED || vm.iceState == PeerConnection.IceConnectionState.FAILED) {
                // Each drop posts its own delayed check, so two drops lead to two checks.
                vm.handler.postDelayed(CallViewModelTask(vm, 6), 5000)
            }
        }
        internal fun screenShareStarted(vm: CallViewModel) {
            // isScreenSharing is set from whether a screen track exists.
            vm._isScreenSharing.value = vm.screenTrack != null
            runLocalRefresh(vm)
        }
        internal fun renegotiate(vm: CallViewModel) {
            // The callee cannot offer, so it asks the caller to send one.
            if (vm.isOutgoing) vm.makeOffer() else vm.signal(JSONObject().put("type", "renegotiate"))
        }
        internal fun sendCandidate(vm: CallViewModel, c: IceCandidate) {
            // The keys match what onSignal's "ice" case reads: candidate, sdpMid and
            // sdpMLineIndex.
            vm.signal(JSONObject().put("type", "ice").put("candidate", c.sdp).put("sdpMid", c.sdpMid).put("sdpMLineIndex", c.sdpMLineIndex))
        }
    }
}

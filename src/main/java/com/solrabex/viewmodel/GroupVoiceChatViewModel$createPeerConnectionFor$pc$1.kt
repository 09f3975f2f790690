package com.solrabex.viewmodel

import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver

// The voice chat's PeerConnection.Observer for one peer. WebRTC calls it on its own thread; each event goes on to the main thread.
class `GroupVoiceChatViewModel$createPeerConnectionFor$pc$1`(private val vm: GroupVoiceChatViewModel, private val userId: String) : PeerConnection.Observer {
    override fun onIceCandidate(candidate: IceCandidate) {
        vm.handler.post {
            vm.emit("vc_ice", JSONObject().put("to", userId).put("candidate", candidate.sdp)
                .put("sdpMid", candidate.sdpMid).put("sdpMLineIndex", candidate.sdpMLineIndex))
        }
    }

    override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
        vm.handler.post { if (vm.peers.containsKey(userId)) vm.peerState(userId, newState) }
    }

    // The peer's audio (and a shared screen) plays by itself; nothing to attach.
    override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<MediaStream>) {}

    // A track added later (screen share) goes to the peer in a new offer.
    override fun onRenegotiationNeeded() {
        vm.handler.post { vm.offerTo(userId) }
    }

    companion object {
        // An offer, answer or candidate from another participant, as JSON text (type, from, sdp or candidate).
        fun handlePeerMessage(vm: GroupVoiceChatViewModel, msg: String) = vm.peerMessage(JSONObject(msg))
    }
}

/*
 * The handlers here only post work to vm.handler, which keeps every change to CallViewModel on the
 * main looper. Found ICE candidates are sent to the peer. A connection change stores iceState and
 * then updates isConnected. A remote video track goes to a TaskRunnable, followed by a
 * CallViewModelTask, and the two run in that order. Renegotiation is passed on to
 * CallViewModel.renegotiate.
 */
package com.solrabex.viewmodel

import app.ui.CallViewModelTask
import app.ui.TaskRunnable
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import org.webrtc.MediaStream
import org.webrtc.VideoTrack

// The call's PeerConnection.Observer. WebRTC calls it on its own thread; each event goes on to the main thread.
class `CallViewModel$createPeerConnection$1`(private val vm: CallViewModel) : PeerConnection.Observer {
    override fun onIceCandidate(candidate: IceCandidate) {
        vm.handler.post { CallViewModel.sendCandidate(vm, candidate) }
    }

    override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
        vm.handler.post {
            // iceState is written before connectionChanged reads it, inside the same posted block.
            vm.iceState = newState
            runOnStateChange(vm)
        }
    }

    override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<MediaStream>) {
        // Audio tracks and any non-video track stop here.
        val track = receiver.track() as? VideoTrack ?: return
        vm.handler.post(TaskRunnable(1, vm, track))
        vm.handler.post(CallViewModelTask(vm, 8))
    }

    override fun onRenegotiationNeeded() {
        vm.handler.post { CallViewModel.renegotiate(vm) }
    }

    companion object {
        @JvmStatic fun runOnTrackAdded(vm: CallViewModel) = CallViewModel.trackAdded(vm)
        @JvmStatic fun runOnStateChange(vm: CallViewModel) = CallViewModel.connectionChanged(vm)
    }
}

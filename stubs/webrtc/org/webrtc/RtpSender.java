// Stand-in for WebRTC's org.webrtc.RtpSender (see PeerConnectionFactory): the local track a peer
// connection sends; replacing it needs no new negotiation.
package org.webrtc;

public class RtpSender {
    private MediaStreamTrack track;

    RtpSender(MediaStreamTrack track) { this.track = track; }

    public MediaStreamTrack track() { return track; }
    public boolean setTrack(MediaStreamTrack track, boolean takeOwnership) { this.track = track; return true; }
}

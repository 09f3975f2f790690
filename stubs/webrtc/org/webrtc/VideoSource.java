// Stand-in for WebRTC's org.webrtc.VideoSource (see PeerConnectionFactory): its capturer observer
// records whether a capturer is feeding it.
package org.webrtc;

public class VideoSource {
    private final CapturerObserver observer = new CapturerObserver();

    public CapturerObserver getCapturerObserver() { return observer; }
    public void dispose() {}
}

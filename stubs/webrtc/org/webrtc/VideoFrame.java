// Stand-in for WebRTC's org.webrtc.VideoFrame (see PeerConnectionFactory): no pixels.
package org.webrtc;

public class VideoFrame {
    public void release() {}
}

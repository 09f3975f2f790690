// Stand-in for WebRTC's org.webrtc.AudioSource (see PeerConnectionFactory).
package org.webrtc;

public class AudioSource {
    public void dispose() {}
}

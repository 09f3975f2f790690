// Stand-in for WebRTC's org.webrtc.CapturerObserver (see PeerConnectionFactory; a class here, an
// interface in the library): the capturer tells it when it starts and stops.
package org.webrtc;

public class CapturerObserver {
    private boolean capturing;

    public void onCapturerStarted(boolean success) { capturing = success; }
    public void onCapturerStopped() { capturing = false; }
    public boolean isCapturing() { return capturing; }
}

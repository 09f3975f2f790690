// Stand-in for WebRTC's org.webrtc.VideoCapturer (see PeerConnectionFactory).
package org.webrtc;

import android.content.Context;

/**
 * Lacks WebRTC's changeCaptureFormat and isScreencast methods.
 */
public interface VideoCapturer {
    void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer);
    void startCapture(int width, int height, int framerate);
    void stopCapture() throws InterruptedException;
    void dispose();
}

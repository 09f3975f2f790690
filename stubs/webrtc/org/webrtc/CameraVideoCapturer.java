// Stand-in for WebRTC's org.webrtc.CameraVideoCapturer (see PeerConnectionFactory; a class here):
// switches between the enumerator's two cameras; no frames.
package org.webrtc;

import android.content.Context;

public class CameraVideoCapturer implements VideoCapturer {
    public interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);
        void onCameraSwitchError(String error);
    }

    private String deviceName;
    private CapturerObserver observer;

    CameraVideoCapturer(String deviceName) { this.deviceName = deviceName; }

    @Override public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) { this.observer = observer; }
    @Override public void startCapture(int width, int height, int framerate) { if (observer != null) observer.onCapturerStarted(true); }
    @Override public void stopCapture() { if (observer != null) observer.onCapturerStopped(); }
    @Override public void dispose() {}

    /**
     * Switches and reports at once on the caller's thread. The library's capturer switches
     * asynchronously and reports from its camera thread.
     */
    public void switchCamera(CameraSwitchHandler handler) {
        deviceName = "1".equals(deviceName) ? "0" : "1";
        if (handler != null) handler.onCameraSwitchDone("1".equals(deviceName));
    }
}

// Stand-in for WebRTC's org.webrtc.ScreenCapturerAndroid (see PeerConnectionFactory): takes the
// MediaProjection permission result; stopping the capture tells the callback, as the projection's
// end does; no frames.
package org.webrtc;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid implements VideoCapturer {
    private final MediaProjection.Callback callback;
    private CapturerObserver observer;

    public ScreenCapturerAndroid(Intent permissionData, MediaProjection.Callback callback) { this.callback = callback; }

    @Override public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) { this.observer = observer; }
    @Override public void startCapture(int width, int height, int framerate) { if (observer != null) observer.onCapturerStarted(true); }
    @Override public void stopCapture() {
        if (observer != null) observer.onCapturerStopped();
        if (callback != null) callback.onStop();
    }
    @Override public void dispose() {}
}

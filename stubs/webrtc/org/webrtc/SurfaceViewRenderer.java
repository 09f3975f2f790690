// Stand-in for WebRTC's org.webrtc.SurfaceViewRenderer (see PeerConnectionFactory): a plain
// SurfaceView that a VideoTrack can take as its sink; it draws nothing.
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private boolean mirror;

    public SurfaceViewRenderer(Context context) { super(context); }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {}
    public void setMirror(boolean mirror) { this.mirror = mirror; }
    public boolean isMirrored() { return mirror; }
    public void release() {}
}

// Stand-in for WebRTC's org.webrtc.RendererCommon (see PeerConnectionFactory).
package org.webrtc;

public class RendererCommon {
    public interface RendererEvents {}
}

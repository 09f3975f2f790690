// Stand-in for WebRTC's org.webrtc.VideoSink (see PeerConnectionFactory).
package org.webrtc;

public interface VideoSink {}

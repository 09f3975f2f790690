// Stand-in for WebRTC's org.webrtc.PeerConnectionFactory (the native engine does not load under
// Robolectric): only the members the app calls. No media; see PeerConnection for what it does.
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
    public static class InitializationOptions {
        public static Builder builder(Context context) { return new Builder(); }
        public static class Builder {
            public InitializationOptions createInitializationOptions() { return new InitializationOptions(); }
        }
    }

    public static class Builder {
        public PeerConnectionFactory createPeerConnectionFactory() { return new PeerConnectionFactory(); }
    }

    /**
     * Empty here, whereas WebRTC loads its native library.
     */
    public static void initialize(InitializationOptions options) {}

    public static Builder builder() { return new Builder(); }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration config, PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) { return new AudioSource(); }

    public AudioTrack createAudioTrack(String id, AudioSource source) { return new AudioTrack(id); }

    public VideoSource createVideoSource(boolean isScreencast) { return new VideoSource(); }

    /**
     * Ignores the source, whereas in WebRTC the track draws its frames from it.
     */
    public VideoTrack createVideoTrack(String id, VideoSource source) { return new VideoTrack(id); }

    public void dispose() {}
}

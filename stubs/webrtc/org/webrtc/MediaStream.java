// Stand-in for WebRTC's org.webrtc.MediaStream (see PeerConnectionFactory).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    /**
     * Lacks the library's addTrack and removeTrack.
     */
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String id;

    MediaStream(String id) { this.id = id; }

    public String getId() { return id; }
}

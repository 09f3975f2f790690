// Stand-in for WebRTC's org.webrtc.VideoTrack (see PeerConnectionFactory): keeps its sinks; no
// frames reach them.
package org.webrtc;

import java.util.LinkedHashSet;
import java.util.Set;

public class VideoTrack extends MediaStreamTrack {
    private final Set<VideoSink> sinks = new LinkedHashSet<>();

    VideoTrack(String id) { super(id, VIDEO_TRACK_KIND); }

    public void addSink(VideoSink sink) { sinks.add(sink); }
    public void removeSink(VideoSink sink) { sinks.remove(sink); }
    public Set<VideoSink> sinks() { return sinks; }
}

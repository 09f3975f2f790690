// Stand-in for WebRTC's org.webrtc.VideoFileRenderer (see PeerConnectionFactory): writes no file. b and d
// are the library's steps that TaskRunnable runs: take a frame (and let it go), release and signal the
// waiting thread.
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public class VideoFileRenderer implements VideoSink {
    public static void b(VideoFileRenderer renderer, VideoFrame frame) { frame.release(); }
    public static void d(VideoFileRenderer renderer, CountDownLatch done) { done.countDown(); }
}

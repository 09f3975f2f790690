// Stand-in for WebRTC's org.webrtc.EglRenderer (see PeerConnectionFactory): no GL. e, c and h are the
// library's render-thread steps that the app's shared TaskRunnable runs: run a task while not released,
// release and signal the waiting thread, quit the render thread's looper.
package org.webrtc;

import android.os.Looper;
import java.util.concurrent.CountDownLatch;

public class EglRenderer implements VideoSink {
    private boolean released;

    public static void e(EglRenderer renderer, Runnable task) { if (!renderer.released) task.run(); }
    public static void c(EglRenderer renderer, CountDownLatch done) { renderer.released = true; done.countDown(); }
    public static void h(EglRenderer renderer, Looper looper) { looper.quitSafely(); }
}

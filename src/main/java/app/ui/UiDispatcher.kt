package app.ui

import android.os.Handler
import android.view.Choreographer
import kotlin.coroutines.CoroutineContext

/** The main-thread dispatcher: it runs blocks through [handler] and frames through the choreographer, which [frameClock] waits for. */
class UiDispatcher(choreographer: Choreographer, @JvmField val handler: Handler) : FrameDispatcher(choreographer) {
    @JvmField val frameClock = ChoreographerFrameClock(choreographer, this)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}

package app.ui

import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

/** A frame clock: [ContextElement.runWith] runs its block at the next frame with that frame's time in nanoseconds. */
typealias FrameClock = ContextElement

/** A caller waiting for the next frame: [onFrame] gives the value that [continuation] resumes with. */
class FrameAwaiter(@JvmField val onFrame: (Long) -> Any?, continuation: Continuation<*>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val continuation: Continuation<Any?> = continuation as Continuation<Any?>
}

/**
 * The main-thread dispatcher that also runs frame callbacks: [frameCallbacks] wait for the next
 * frame, which [frameCallback] (posted to [choreographer] once, while [frameScheduled]) runs.
 */
abstract class FrameDispatcher(@JvmField val choreographer: Choreographer) : CoroutineDispatcher() {
    @JvmField val lock = Any()
    @JvmField val frameCallbacks: MutableList<Choreographer.FrameCallback> = mutableListOf()
    @JvmField var frameScheduled = false
    @JvmField val frameCallback = Choreographer.FrameCallback { frameTimeNanos ->
        val callbacks = synchronized(lock) {
            frameScheduled = false
            frameCallbacks.toList().also { frameCallbacks.clear() }
        }
        callbacks.forEach { it.doFrame(frameTimeNanos) }
    }
}

/** Resumes [continuation] with [onFrame]'s result at the frame. */
class FrameCallbackAdapter<R>(
    private val continuation: CancellableContinuation<R>,
    private val clock: FrameClock,
    private val onFrame: (Long) -> R,
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
    }
}

/** Takes a cancelled frame callback back: kind 2 from the dispatcher's list, kind 3 from the clock's choreographer. */
class CallbackRemover(
    private val kind: Int,
    private val owner: Any,
    private val callback: Choreographer.FrameCallback,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 2) {
            val dispatcher = owner as FrameDispatcher
            synchronized(dispatcher.lock) { dispatcher.frameCallbacks.remove(callback) }
        } else {
            (owner as ChoreographerFrameClock).choreographer.removeFrameCallback(callback)
        }
    }
}

/*
 * Suspends the caller and queues a FrameCallbackAdapter, wrapping the continuation and onFrame,
 * for the next choreographer frame. runWith uses the FrameDispatcher passed to the constructor, or
 * else one found as the coroutine's interceptor. If that dispatcher drives the same Choreographer,
 * the callback joins the dispatcher's list, and the dispatcher's own frame callback is posted only
 * when none is scheduled yet. Otherwise the callback is posted directly. Both paths register a
 * CallbackRemover for cancellation.
 */
package app.ui

import android.view.Choreographer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerFrameClock(
    val choreographer: Choreographer,

    val frameDispatcher: FrameDispatcher?
) : FrameClock {

    override suspend fun <R> runWith(onFrame: (Long) -> R): R {
        val dispatcher: FrameDispatcher? =
            frameDispatcher ?: coroutineContext[ContinuationInterceptor] as? FrameDispatcher

        return suspendCancellableCoroutine { co ->
            val callback = FrameCallbackAdapter(co, this, onFrame)
            // Reuse the dispatcher's frame queue when it drives the same choreographer.
            if (dispatcher != null && dispatcher.choreographer == choreographer) {
                // Adding to frameCallbacks and checking frameScheduled under one lock keeps two
                // callers from both posting the dispatcher's frame callback.
                synchronized(dispatcher.lock) {
                    dispatcher.frameCallbacks += callback
                    if (!dispatcher.frameScheduled) {
                        dispatcher.frameScheduled = true
                        dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                    }
                }
                co.invokeOnCancellation(CallbackRemover(2, dispatcher, callback))
            } else {
                choreographer.postFrameCallback(callback)
                co.invokeOnCancellation(CallbackRemover(3, this, callback))
            }
        }
    }

    companion object {
        /** The clock of the main thread's choreographer, fetched on the main thread. */
        @JvmStatic val INSTANCE: ChoreographerFrameClock by lazy {
            ChoreographerFrameClock(
                runBlocking(Dispatchers.Main.immediate) { Choreographer.getInstance() }, null
            )
        }
    }
}

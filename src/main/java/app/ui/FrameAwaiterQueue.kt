/*
 * Holds suspended callers until the next frame. runWith parks a coroutine together with its
 * callback, and only the first caller into an empty queue fires trigger. dispatchFrame then runs
 * each callback with the frame time and resumes its coroutine. A trigger failure is remembered and
 * fails all waiting and later callers.
 */
package app.ui

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameAwaiterQueue(@JvmField val trigger: () -> Unit) : ContextElement {

    @JvmField
    val lock = Any()
    @JvmField
    var awaiters = ArrayList<FrameAwaiter>()
    @JvmField
    var spareAwaiters = ArrayList<FrameAwaiter>()
    @JvmField
    var pendingFailure: Throwable? = null

    override suspend fun <R> runWith(onFrame: (Long) -> R): R = suspendCancellableCoroutine { cont ->
        val awaiter = FrameAwaiter(onFrame, cont)
        var wasEmpty: Boolean
        synchronized(lock) {
            val failure = pendingFailure
            // Once trigger has failed, every new caller fails at once with that same error.
            if (failure != null) { cont.resumeWithException(failure); return@suspendCancellableCoroutine }
            wasEmpty = awaiters.isEmpty()
            awaiters.add(awaiter)
        }
        cont.invokeOnCancellation {
            synchronized(lock) { awaiters.remove(awaiter) }
        }
        // Only the caller that found the queue empty calls trigger, outside the lock. One request
        // then serves all awaiters added before the frame.
        if (wasEmpty) {
            try {
                trigger.invoke()
            } catch (tr : Throwable) {
                synchronized(lock) {
                    if (pendingFailure == null) {
                        pendingFailure = tr
                        for (w in awaiters) w.continuation.resumeWithException(tr)
                        awaiters.clear()
                    }
                }
            }
        }
    }

    fun dispatchFrame(frameTimeNanos: Long) {
        synchronized(lock) {
            // After the swap, awaiters added while this batch resumes go into the other list and
            // wait for a later frame.
            val curr = awaiters
            awaiters = spareAwaiters
            spareAwaiters = curr
            for (i in 0..(curr.size - 1)) {
                val w = curr[i]
                // runCatching turns an exception from onFrame into a failed resume of that caller
                // alone, so the rest still resume.
                w.continuation.resumeWith(runCatching { w.onFrame(frameTimeNanos) })
            }
            curr.clear()
        }
    }
}

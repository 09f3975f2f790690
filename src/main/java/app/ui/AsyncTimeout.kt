package app.ui

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * A timeout that a watchdog thread fires when its deadline passes. Pending timeouts wait in a
 * 1-based min-heap ordered by deadline; the lock guards the heap.
 */
open class AsyncTimeout : okio.Timeout() {
    /** Slot in the heap, or -1 when not queued. */
    @JvmField var index: Int = -1

    /** 0 idle, 1 queued, 2 timed out. */
    @JvmField var state: Int = 0

    @JvmField var timeoutAt: Long = 0L

    /** Fixes the deadline from the timeout and the deadline now set, whichever comes first. */
    fun setTimeoutAt() {
        val now = System.nanoTime()
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()
        timeoutAt = when {
            timeoutNanos != 0L && hasDeadline -> now + minOf(timeoutNanos, deadlineNanoTime() - now)
            timeoutNanos != 0L -> now + timeoutNanos
            hasDeadline -> deadlineNanoTime()
            else -> throw AssertionError()
        }
        state = 1
    }

    fun remainingNanos(now: Long): Long = timeoutAt - now

    /** Called on the watchdog thread when the deadline has passed. */
    open fun timedOut() {}

    companion object {
        @JvmField val lock = ReentrantLock()
        @JvmField val condition: Condition = lock.newCondition()
        @JvmField val IDLE_TIMEOUT_MILLIS: Long = TimeUnit.SECONDS.toMillis(60)
        @JvmField val IDLE_TIMEOUT_NANOS: Long = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
        @JvmField var idleSentinel: AsyncTimeout? = null
        @JvmField val queue = TimeoutQueue()
    }
}

/** The heap of pending timeouts: buffer[1] has the nearest deadline, slot 0 stays unused. */
class TimeoutQueue {
    @JvmField var size: Int = 0
    @JvmField var buffer: Array<AsyncTimeout?> = arrayOfNulls(8)

    /** Puts node at index, then moves it up past every parent with a later deadline. */
    fun heapifyUp(node: AsyncTimeout, index: Int) {
        var i = index
        while (i > 1) {
            val parent = buffer[i / 2]!!
            if (parent.timeoutAt <= node.timeoutAt) break
            buffer[i] = parent
            parent.index = i
            i /= 2
        }
        buffer[i] = node
        node.index = i
    }

    fun remove(node: AsyncTimeout) {
        val i = node.index
        val last = buffer[size]!!
        buffer[size] = null
        size--
        node.index = -1
        if (last === node) return
        var at = i
        // The last node fills the hole: down past every child with an earlier deadline, else up.
        while (true) {
            var child = at * 2
            if (child > size) break
            if (child + 1 <= size && buffer[child + 1]!!.timeoutAt < buffer[child]!!.timeoutAt) child++
            if (buffer[child]!!.timeoutAt >= last.timeoutAt) break
            buffer[at] = buffer[child]
            buffer[at]!!.index = at
            at = child
        }
        heapifyUp(last, at)
    }
}

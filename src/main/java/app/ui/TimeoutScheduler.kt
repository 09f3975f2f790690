package app.ui

import java.util.concurrent.TimeUnit

class TimeoutScheduler {
    companion object {
        @JvmStatic
        fun scheduleTimeout(scheduler: TimeoutScheduler, node: AsyncTimeout) {
            // Start the watchdog thread and create the idle sentinel when the first timeout is scheduled.
            if (AsyncTimeout.idleSentinel == null) {
                AsyncTimeout.idleSentinel = AsyncTimeout()
                // Daemon, so this thread never keeps the process alive by itself.
                val thread: Thread = Watchdog("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }

            node.setTimeoutAt()

            // Append the node to the heap, doubling the backing array when it is full.
            val queue = AsyncTimeout.queue
            // The heap is 1-based, with slot 0 unused and the head at buffer[1].
            val size = queue.size + 1
            queue.size = size
            val buffer = queue.buffer
            // With a buffer of 8, slots 1..7 are usable, so the node that makes size 8 grows the
            // buffer to 16.
            if (size == buffer.size) {
                val grown = arrayOfNulls<AsyncTimeout>(size * 2)
                buffer.copyInto(grown)
                queue.buffer = grown
            }
            queue.heapifyUp(node, size)

            // The watchdog may be waiting on the old head's remaining time, so wake it to re-read
            // buffer[1].
            if (node.index == 1) {
                AsyncTimeout.condition.signal() // Notify watchdog if a new node is at the head of the queue.
            }
        }

        /**
         * Blocks until a timeout occurs. Throws an [InterruptedException] if interrupted before a
         * timeout.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            // Get the next eligible node to time out.
            val node = AsyncTimeout.queue.buffer[1]

            if (node == null) {
                // Wait until both there is a node to time out and the queue has been empty for the idle
                // timeout. Otherwise, notify the host that it can GC the idle watchdog thread.
                val startNanos = System.nanoTime()
                AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)

                val queueStillEmpty = AsyncTimeout.queue.buffer[1] == null
                // await can return early on signal, so only a full idle period with an empty queue
                // yields the sentinel.
                val elapsedNanos = System.nanoTime() - startNanos

                return if (queueStillEmpty && elapsedNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                    AsyncTimeout.idleSentinel // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            // Measured from the current time, so a deadline already passed gives zero or less.
            val waitNanos = node.remainingNanos(System.nanoTime())

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0L) {
                // Wait for the condition, highest-precision-possible.
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                // The head may have changed while waiting, so the caller must call again.
                return null
            }

            // The head of the queue has timed out. Remove it.
            AsyncTimeout.queue.remove(node)

            node.state = 2

            return node
        }
    }
}

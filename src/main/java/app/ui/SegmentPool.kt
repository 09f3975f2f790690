/*
 * Keeps okio Segments for reuse in a fixed array of lock-free buckets, each a singly linked stack
 * chosen by masking the current thread id. Both recycle and take first swap the EMPTY_SEGMENT
 * marker into the bucket, then work on the head they got and store the new head back. A thread
 * that finds the marker already there skips the pool instead of waiting. The file-level
 * suppression lets this code reach okio's internal Segment members.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import java.util.concurrent.atomic.AtomicReference
import okio.Segment

// Per-thread-hashed buckets of reusable segments.
internal object SegmentPool {
    // Marks a bucket as locked while a thread is working on it.
    val EMPTY_SEGMENT: Segment = Segment(ByteArray(0), 0, limit = 0, owner = false, shared = false)

    /**
     * highestOneBit yields a power of two, so masking with the count minus one selects a bucket.
     * For example, 4 processors give 4*2-1=7, which becomes 4 buckets.
     */
    val BUCKET_COUNT: Int = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

    val POOL_BUCKETS = Array(BUCKET_COUNT) { AtomicReference<Segment?>() }

    fun recycle(segment: Segment) {
        // Only unlinked segments are accepted, and shared segments are never pooled.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return
        val atomicPool = POOL_BUCKETS[(Thread.currentThread().id and (BUCKET_COUNT - 1).toLong()).toInt()]
        val oldSegment = atomicPool.getAndSet(EMPTY_SEGMENT)
        // The bucket is held by another thread, so this segment is dropped instead of pooled.
        if (oldSegment === EMPTY_SEGMENT) return
        val oldLimit = oldSegment?.limit ?: 0
        // A bucket holds at most 64 KiB; the head's limit tracks the pooled byte count.
        if (oldLimit >= 65536) {
            atomicPool.set(oldSegment)
            return
        }
        segment.next = oldSegment
        segment.pos = 0
        // Each pooled segment counts as 8192 bytes. A head limit of 57344 still accepts one more
        // segment and reaches 65536, after which recycle keeps the old head.
        segment.limit = oldLimit + 8192
        atomicPool.set(segment)
    }

    fun take(): Segment {
        val atomicPool = POOL_BUCKETS[(Thread.currentThread().id and (BUCKET_COUNT - 1).toLong()).toInt()]
        val notEmptySegment = atomicPool.getAndSet(EMPTY_SEGMENT)
        return when {
            // The bucket is locked by another thread, so a fresh segment is allocated without
            // touching the pool.
            notEmptySegment === EMPTY_SEGMENT -> Segment()
            notEmptySegment != null -> {
                // This pops the head, unlinks it and clears the limit that held the pooled byte
                // count.
                atomicPool.set(notEmptySegment.next)
                notEmptySegment.next = null
                notEmptySegment.limit = 0
                notEmptySegment
            }
            else -> {
                // The bucket is empty, so null is stored back to unlock it and a new segment is
                // allocated.
                atomicPool.set(null)
                Segment()
            }
        }
    }
}

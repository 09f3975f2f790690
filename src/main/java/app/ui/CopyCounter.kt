package app.ui

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/** Number of shared copies of a segment's data, raised atomically by each sharedCopy. */
class CopyCounter : LayoutMath() {
    @Volatile
    @JvmField
    var count: Int = 0

    companion object {
        @JvmField
        val countUpdater: AtomicIntegerFieldUpdater<CopyCounter> =
            AtomicIntegerFieldUpdater.newUpdater(CopyCounter::class.java, "count")
    }
}

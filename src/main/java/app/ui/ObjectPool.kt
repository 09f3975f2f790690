/*
 * Keeps a synchronized stack of reusable char arrays whose combined length, tracked in count,
 * stays under PoolLimits.maxChars, and declares abstract hooks for attaching, measuring and
 * placing insets animations.
 */
package app.ui

abstract class ObjectPool {
    var pool: Any? = null

    var count: Int = 0

    constructor() {
        pool = ArrayDeque<CharArray>()
    }

    constructor(count: Int) {
        this.count = count
    }

    @Suppress("UNCHECKED_CAST")
    open fun recycle(array: CharArray) {
        synchronized(this) {
            val total = count
            // An array that would bring the total to the limit or past it is dropped, e.g. with a
            // limit of 100 and count 90, a 10-char array is refused.
            if (array.size + total < PoolLimits.maxChars) {
                count = total + array.size
                (pool as ArrayDeque<CharArray>).addLast(array)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun obtain(size: Int): CharArray {
        val result = synchronized(this) {
            // The most recently recycled array is reused whatever its length; size is used only
            // when the pool is empty.
            val cs = (pool as ArrayDeque<CharArray>).removeLastOrNull()
            if (cs != null) {
                count -= cs.size
            }
            cs
        }
        return result ?: CharArray(size)
    }

    abstract fun onAttach(animation: InsetsAnimation)

    abstract fun onDetach(animation: InsetsAnimation)

    abstract fun onMeasure(
        insets: InsetsState,
        animations: List<*>,
    ): InsetsState

    abstract fun onPlace(animation: InsetsAnimation, bounds: InsetsBounds): InsetsBounds
}

/*
 * Forwards null and position checks to Guava Preconditions, which throw on failure.
 */
package app.ui

import com.google.common.base.Preconditions

object Checks {
    @JvmStatic fun checkNotNull(value: Any?, name: String): Any = Preconditions.checkNotNull(value, name)

    /**
     * The valid range is 0..size, with size itself allowed.
     */
    @JvmStatic fun checkPositionIndex(index: Int, size: Int): Int = Preconditions.checkPositionIndex(index, size)

    @JvmStatic fun checkPositionIndexes(start: Int, end: Int, size: Int) = Preconditions.checkPositionIndexes(start, end, size)
}

/*
 * Exposes okio's internal checkOffsetAndCount statically; the suppression allows the call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

object RangeChecks {
    @JvmStatic fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) = okio.checkOffsetAndCount(size, offset, byteCount)
}

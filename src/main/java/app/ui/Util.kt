/*
 * Static helpers: one converts an ARGB long to Compose's packed colour, and one forwards Okio's
 * offset-and-count range check.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.graphics.Color
import okio.checkOffsetAndCount

object Util {
    /**
     * Builds a Color from 0xAARRGGBB and returns its packed ULong value reinterpreted as a signed
     * Long.
     */
    @JvmStatic fun colorOf(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) = okio.checkOffsetAndCount(size, offset, byteCount)
}

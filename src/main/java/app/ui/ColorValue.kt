/*
 * Packed-Long colour helpers; withAlpha behaves as ColorOps.withAlpha, and invoke as Color2's.
 */
package app.ui

import androidx.compose.ui.graphics.Color

// ColorValue(packed) boxes a packed colour.
object ColorValue {
    /**
     * toULong keeps all 64 packed bits.
     */
    operator fun invoke(packed: Long): Color = Color(packed.toULong())

    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

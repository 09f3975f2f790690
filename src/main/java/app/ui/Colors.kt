/*
 * Packed-colour helpers returned as Long: gray, ARGB conversion and alpha replacement.
 */
package app.ui

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmField val gray: Long = Color.Gray.value.toLong()

    /**
     * The input is ARGB; the output is packed.
     */
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun copyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

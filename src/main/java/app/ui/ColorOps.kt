/*
 * Packed-colour helpers: a white constant, and alpha replacement.
 */
package app.ui

import androidx.compose.ui.graphics.Color

object ColorOps {
    @JvmField val white: Long = Color.White.value.toLong()

    /**
     * Only alpha changes; the channels and colour space stay.
     */
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/*
 * Converts an ARGB Long into Compose's packed colour Long, as ColorKt does.
 */
package app.ui

import androidx.compose.ui.graphics.Color

object ColorMath {
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()
}

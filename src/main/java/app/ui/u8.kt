/*
 * Makes a left-to-right gradient brush from the listed colours.
 */
package app.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object u8 {
    @JvmStatic fun s(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}

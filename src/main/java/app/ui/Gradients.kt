/*
 * Static factories for horizontal and vertical linear gradient brushes over the given colours,
 * spanning the drawn area.
 */
package app.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Gradients {
    @JvmStatic fun horizontal(colors: List<Color>): Brush = Brush.horizontalGradient(colors)

    @JvmStatic fun vertical(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}

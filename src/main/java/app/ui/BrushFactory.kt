/*
 * Builds a horizontal gradient Brush from a colour list, callable statically.
 */
package app.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object BrushFactory {
    @JvmStatic fun gradient(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}

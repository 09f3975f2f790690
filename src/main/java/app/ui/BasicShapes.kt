/*
 * Exposes Compose's RectangleShape as the static JVM field rectangle.
 */
package app.ui

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object BasicShapes {
    @JvmField val rectangle: Shape = RectangleShape
}

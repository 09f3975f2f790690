/*
 * Exposes Compose's RectangleShape to Java as a static field.
 */
package app.ui

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object RectShapes {
    @JvmField val rectangle: Shape = RectangleShape
}

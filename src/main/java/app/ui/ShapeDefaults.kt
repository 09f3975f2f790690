/*
 * Exposes Compose's rectangle shape as one static field on a singleton object.
 */
package app.ui

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ShapeDefaults {
    // Modifier.background's default shape.
    @JvmField val backgroundShape: Shape = RectangleShape
}

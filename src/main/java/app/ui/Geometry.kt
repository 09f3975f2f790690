/*
 * Static factories that build a Compose Offset and a Size from float coordinates.
 */
package app.ui

import androidx.compose.ui.geometry.Size

object Geometry {
    @JvmStatic fun offset(x: Float, y: Float): androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset(x, y)

    @JvmStatic fun size(width: Float, height: Float): Size = Size(width, height)
}

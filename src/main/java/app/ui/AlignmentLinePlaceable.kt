/*
 * A content-free placeable with a fixed measured size: placing it does nothing and it reports no
 * alignment line position.
 */
package app.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class AlignmentLinePlaceable(width: Int, height: Int, private val alignment: Int) : Placeable() {
    init {
        measuredSize = IntSize(width, height)
    }

    override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
        // Nothing to place.
    }

    override fun get(alignmentLine: AlignmentLine): Int {
        // Compose reads Int.MIN_VALUE as an unspecified alignment line, returned here for every
        // line.
        return Int.MIN_VALUE
    }
}

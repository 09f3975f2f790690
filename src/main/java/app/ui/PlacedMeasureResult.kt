@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SimplePlacementScope

/** The result of [LayoutMeasurer.layout]: the size, and the block that places the children when asked. */
class PlacedMeasureResult(
    override val width: Int,
    override val height: Int,
    override val alignmentLines: Map<AlignmentLine, Int>,
    val scope: IntrinsicMeasureScope,
    val placementBlock: Placeable.PlacementScope.() -> Unit,
) : MeasureResult {
    override fun placeChildren() {
        SimplePlacementScope(width, scope.layoutDirection).placementBlock()
    }
}

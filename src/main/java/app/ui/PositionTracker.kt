/*
 * Works as a layout callback that records a node's measured size once. On the first call it stores
 * the width and height, derives usable extents by subtracting the paddings, and sets the visible
 * flag, so later calls change nothing.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class PositionTracker(
    val startPadding: Float,
    val endPadding: Float,
    val bottomPadding: Float,
    val visibleState: MutableState<Boolean>,
    val xState: MutableState<Int>,
    val yState: MutableState<Int>,
    val xOffsetState: MutableState<Float>,
    val yOffsetState: MutableState<Float>,
    val mode: Int
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        if (!visibleState.value) {
            xState.value = coords.size.width
            yState.value = coords.size.height
            val xPos = xState.value.toFloat()
            // Width 300 with start 16 and end 16 gives 268.
            xOffsetState.value = xPos - startPadding - endPadding
            val yPos = yState.value.toFloat()
            // Height 200 with start 8, bottom 16 and end 8 gives 168.
            yOffsetState.value = yPos - startPadding - bottomPadding - endPadding
            visibleState.value = true
        }
    }
}

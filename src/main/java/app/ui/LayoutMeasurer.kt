/*
 * Defines a measure scope that builds layout results. The companion helpers pass no alignment
 * lines and hand off to the instance layout. That layout wraps the size, alignment lines, this
 * scope and the placement block in a PlacedMeasureResult, and implementers supply the density
 * conversions.
 */
package app.ui

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable

interface LayoutMeasurer : IntrinsicMeasureScope {
    companion object {
        /**
         * Calls the instance layout, so an implementer's override still applies, with an empty
         * map, so the result reports no alignment lines.
         */
        fun measureAndPlace(self: LayoutMeasurer, width: Int, height: Int, block: Placeable.PlacementScope.() -> Unit): MeasureResult {
            return self.layout(width, height, emptyMap(), block)
        }

        fun layout(self: LayoutMeasurer, width: Int, height: Int, block: Placeable.PlacementScope.() -> Unit): MeasureResult =
            measureAndPlace(self, width, height, block)
    }

    // The density members in the packed form: Dp as Float, sizes and text units as Long.
    fun toDp(value: Int): Float
    fun toDp(value: Float): Float
    fun toPx(value: Float): Float
    fun toPx(value: Long): Float
    fun roundToPx(value: Float): Int
    fun toSize(value: Long): Long
    fun toDpSize(value: Long): Long

    /**
     * Placement is deferred: the block is stored in the result with this scope and runs only when
     * the result is placed.
     */
    fun layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult {
        return PlacedMeasureResult(width, height, alignmentLines, this, placementBlock)
    }
}

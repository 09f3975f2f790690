/*
 * Enforces a minimum size: it measures the child with the incoming constraints, then takes the
 * larger of the child's size and the packed size in pixels, placing the child through
 * CenterPlacementBlock.
 */
package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult

class SizeModifier2(@JvmField val packedSize: Long) : LayoutModifier {
    override fun measure(measure: LayoutMeasurer, measurable: Measurable, constraints: Long): MeasureResult {
        val placeable = measurable.measure(constraints)
        // A 40 px child with a packed width rounding to 48 px gives width 48.
        val parentWidth = maxOf(placeable.width, measure.roundToPx(PackedSizes.width(packedSize)))
        val parentHeight = maxOf(placeable.height, measure.roundToPx(PackedSizes.height(packedSize)))
        return LayoutMeasurer.layout(measure, parentWidth, parentHeight, CenterPlacementBlock(parentWidth, placeable, parentHeight))
    }

    override fun equals(other: Any?): Boolean {
        val modifier = other as? SizeModifier2 ?: return false
        return packedSize == modifier.packedSize
    }

    override fun hashCode(): Int {
        return packedSize.hashCode()
    }
}

/*
 * A layout modifier that measures its content with unbounded height and reports at most the
 * incoming max height. Placement is left to PlacementLambda, which receives the scope, this
 * modifier, the placeable and the clipped height.
 */
package app.ui

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.min

data class VerticalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: TextLayoutResultProvider
) : LayoutModifier {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val verticalConstraints = constraints.copy(maxHeight = Int.MAX_VALUE)

        val placeable = measurable.measure(verticalConstraints)
        // Example: content 900 tall under a max height of 300 reports 300, and content 200 tall
        // reports 200. Width comes unchanged from the placeable.
        val height = min(placeable.height, constraints.maxHeight)

        return layout(
            placeable.width,
            height,
            emptyMap(),
            PlacementLambda(this, this@VerticalScrollLayoutModifier, placeable, height, 2)
        )
    }
}

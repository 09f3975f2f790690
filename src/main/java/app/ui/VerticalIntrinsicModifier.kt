/*
 * Lays out scrollable content along the axis that vertical selects. The child is measured without
 * a limit on that axis, the node takes at most the incoming size, and the overflow becomes the
 * scroll range written into the ScrollState. Placement shifts the child by the current scroll
 * value. Intrinsic queries likewise leave the scroll axis unbounded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.checkScrollableContainerConstraints
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class VerticalIntrinsicModifier(var state: ScrollState, var reverseScrolling: Boolean, var vertical: Boolean) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        checkScrollableContainerConstraints(constraints, if (vertical) Orientation.Vertical else Orientation.Horizontal)
        // Only the scroll axis is unbounded; the cross axis keeps the incoming maximum.
        val maxHeight: Int = if (vertical) Int.MAX_VALUE else constraints.maxHeight
        val placeable: Placeable = measurable.measure(constraints.copy(maxWidth = if (vertical) constraints.maxWidth else Int.MAX_VALUE, maxHeight = maxHeight))
        val width: Int = placeable.width.coerceAtMost(constraints.maxWidth)
        val height: Int = placeable.height.coerceAtMost(constraints.maxHeight)
        // Overflow along the scroll axis, never negative because height is capped at the child's
        // height; a child 1000 tall in a 400 limit gives height 400 and side 600.
        var side: Int = placeable.height - height
        val scrollWidth: Int = placeable.width - width
        if (!vertical) side = scrollWidth
        // The range and viewport size are rewritten on every measure, so the state follows changes
        // in content and container size.
        state.maxValue = side
        state.viewportSize = if (vertical) height else width
        return layout(width, height) {
            val scroll = state.value.coerceIn(0, side)
            // With side 600 and scroll 100 the offset is -100, or 100 - 600 = -500 when reversed,
            // so in reverse scroll 0 shows the far end.
            val offset = if (reverseScrolling) scroll - side else -scroll
            placeable.placeRelativeWithLayer(if (vertical) 0 else offset, if (vertical) offset else 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        // For vertical scrolling, widths are asked with unlimited height because content height is
        // not bounded; the height queries below do the same for horizontal.
        return if (vertical) measurable.minIntrinsicWidth(Int.MAX_VALUE) else measurable.minIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        return if (vertical) measurable.maxIntrinsicWidth(Int.MAX_VALUE) else measurable.maxIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return if (vertical) measurable.minIntrinsicHeight(width) else measurable.minIntrinsicHeight(Int.MAX_VALUE)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return if (vertical) measurable.maxIntrinsicHeight(width) else measurable.maxIntrinsicHeight(Int.MAX_VALUE)
    }
}

package app.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.LayoutAwareModifierNode

/** A node told of its global position and of each placement. */
interface CoordinatesAwareNode : GlobalPositionAwareModifierNode, LayoutAwareModifierNode {
    fun onLayoutCoordinatesChanged(coordinates: LayoutCoordinates)

    override fun onPlaced(coordinates: LayoutCoordinates) = onLayoutCoordinatesChanged(coordinates)
}

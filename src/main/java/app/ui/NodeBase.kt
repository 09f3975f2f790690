package app.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireView

/** Whether these coordinates are still attached to a layout. */
fun LayoutCoordinates.isAttached(): Boolean = isAttached

/** The bring-into-view parent that a node falls back to: the node itself, which its owner view asks. */
class NodeParentLink(@JvmField val node: DelegatableNode)

/**
 * Brings the [bounds] of [coordinates] into view: asks the view that hosts the node to show that
 * rectangle on screen.
 */
fun NodeParentLink.runChild(coordinates: LayoutCoordinates, bounds: () -> androidx.compose.ui.geometry.Rect?) {
    val origin = coordinates.positionInRoot()
    val rect = bounds()?.translate(origin) ?: return
    node.requireView().requestRectangleOnScreen(
        android.graphics.Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt()),
        false,
    )
}

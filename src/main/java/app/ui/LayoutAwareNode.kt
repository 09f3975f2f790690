package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.modifier.ModifierLocalModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutAwareModifierNode

/**
 * Node that remembers the coordinates it was last placed with.
 */
abstract class LayoutAwareNode : Modifier.Node(), ModifierLocalModifierNode, LayoutAwareModifierNode, CompositionLocalConsumerModifierNode {
    @JvmField var coordinates: LayoutCoordinates? = null
    @JvmField val defaultParent: NodeParentLink = NodeParentLink(this)

    /**
     * Overwritten on every placement. The last value is kept even after detaching, which is why
     * attachedCoordinates checks isAttached.
     */
    final override fun onPlaced(coordinates: LayoutCoordinates) {
        this.coordinates = coordinates
    }

    /** Returns the stored coordinates only while they are attached. */
    fun attachedCoordinates(): LayoutCoordinates? {
        val current = coordinates
        return if (current == null || !current.isAttached()) null else current
    }
}

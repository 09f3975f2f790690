package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode

/** A clickable node: its semantics and pointer-input nodes are delegates, which share the press in progress. */
abstract class AbstractClickableNode(
    val interactionSource: MutableInteractionSource,
    val enabled: Boolean,
    val onClick: () -> Unit,
) : DelegatingNode() {
    abstract val pointerInputNode: DelegatableNode

    val interactionData = InteractionData()

    /** The press in progress, if any. */
    class InteractionData {
        var pressInteraction: PressInteraction.Press? = null
    }
}

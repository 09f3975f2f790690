/*
 * Extends AbstractClickableNode with two delegated nodes, ClickableChipNode and
 * ClickablePointerInputNode, which both receive enabled and onClick; the pointer node also gets
 * the interaction source and interactionData.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role

private class ClickableElementNode(
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    text: String?,
    role: Role?,
    onClick: () -> Unit,
) : AbstractClickableNode(interactionSource, enabled, onClick) {
    val chipNode = delegate(ClickableChipNode(enabled, text, role, onClick, null, null))

    override val pointerInputNode = delegate(ClickablePointerInputNode(enabled, interactionSource, onClick, interactionData))
}

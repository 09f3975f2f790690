/*
 * Compose modifier node that publishes a chip's accessibility semantics: an optional role, a click
 * action labelled with the text, a long-click action labelled with the secondary text, and a
 * disabled mark. Its fields are vars, so a caller can update them in place. Both actions are
 * ClickLambda objects built from this node and told apart by 0 for click and 1 for long click.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ClickableChipNode(
    var enabled: Boolean,
    var text: String?,
    var description: Role?,
    var onClick: () -> Unit,
    var secondaryText: String?,
    var onLongClick: (() -> Unit)?
) : Modifier.Node(), SemanticsModifierNode {

    override val shouldMergeDescendantSemantics: Boolean get() = true

    override fun SemanticsPropertyReceiver.applySemantics() {
        // A mutable property can't be smart-cast, so it is read once into a local before the null
        // check.
        val description = this@ClickableChipNode.description
        if (description != null) {
            role = description
        }
        set(
            SemanticsActions.OnClick,
            AccessibilityAction(
                label = text,
                action = ClickLambda(this@ClickableChipNode, 0)
            )
        )
        // The long-click action is published only when a handler exists.
        if (onLongClick != null) {
            set(
                SemanticsActions.OnLongClick,
                AccessibilityAction(
                    label = secondaryText,
                    action = ClickLambda(this@ClickableChipNode, 1)
                )
            )
        }
        // A disabled chip keeps its actions; disabled() only adds the mark.
        if (!enabled) {
            disabled()
        }
    }
}

/*
 * Publishes the focusable's focus state as the semantics focused property, taken from a flag its
 * owner sets.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused

/** Reports in semantics whether the focusable is focused. */
class FocusSemanticsNode : Modifier.Node(), SemanticsModifierNode {
    var isFocused = false

    /**
     * Reads isFocused whenever semantics are applied.
     */
    override fun SemanticsPropertyReceiver.applySemantics() {
        focused = isFocused
    }
}

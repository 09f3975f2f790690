package app.ui

import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** A node that writes its semantics into the scope it is given. */
interface PreferenceBinding : SemanticsModifierNode {
    fun writeTo(scope: SemanticsPropertyReceiver)

    override fun SemanticsPropertyReceiver.applySemantics() = writeTo(this)
}

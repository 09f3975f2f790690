package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads

object CommonHelpers {
    /** Runs [block], and calls the node's onObservedReadsChanged when what it read changes. */
    @JvmStatic
    fun <T> observeReads(node: T, block: () -> Unit) where T : Modifier.Node, T : ObserverModifierNode =
        node.observeReads(block)
}

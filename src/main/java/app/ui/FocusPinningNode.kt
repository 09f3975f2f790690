package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads

/** Pins the item of the enclosing pinnable container while the focusable is focused. */
class FocusPinningNode : Modifier.Node(), CompositionLocalConsumerModifierNode, ObserverModifierNode {
    var pinnedItem: PinnableItem? = null
    var isFocused = false

    fun readPinnableItem(): PinnableItem? = currentValueOf(LocalPinnableContainer)?.let { PinnableItem(it) }

    /** The container changed: a focused node moves its pin to the new item. */
    override fun onObservedReadsChanged() {
        if (!isFocused) return
        var item: PinnableItem? = null
        observeReads { item = readPinnableItem() }
        pinnedItem?.release()
        item?.pin()
        pinnedItem = item
    }
}

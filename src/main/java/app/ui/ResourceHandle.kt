package app.ui

import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import kotlin.jvm.internal.Ref

/** A pinnable container (a lazy list item, say) that stays pinned while acquired. */
class ResourceHandle(private val container: PinnableContainer) {
    private var pinned: PinnableContainer.PinnedHandle? = null

    fun acquire() {
        pinned = container.pin()
    }

    fun release() {
        pinned?.release()
        pinned = null
    }
}

/** Reads the node's current pinnable container into [ref]. */
class HandleLambda(
    private val ref: Ref.ObjectRef<ResourceHandle?>,
    private val node: CompositionLocalConsumerModifierNode,
) : () -> Unit {
    override fun invoke() {
        ref.element = node.currentValueOf(LocalPinnableContainer)?.let { ResourceHandle(it) }
    }
}

/*
 * Modifier node that holds one ResourceHandle, read inside observeReads so that later changes to
 * what was read run onObservedReadsChanged again. Only while isActive does it release the old
 * handle, acquire the new one and store it. onReset releases whatever is held and clears it.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads
import kotlin.jvm.internal.Ref

class ResourceHolderNode : Modifier.Node(), CompositionLocalConsumerModifierNode, ObserverModifierNode {
    var handle: ResourceHandle? = null
    var isActive = false

    override fun onObservedReadsChanged() {
        val ref = Ref.ObjectRef<ResourceHandle?>()
        observeReads(HandleLambda(ref, this))
        val current = ref.element
        if (isActive) {
            this.handle?.release()
            current?.acquire()
            this.handle = current
        }
    }

    override fun onReset() {
        handle?.release()
        handle = null
    }
}

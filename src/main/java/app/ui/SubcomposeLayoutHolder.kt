/*
 * Holds the SubcompositionsState of a subcompose layout, which must be attached before
 * requireState or precompose is called, and precomposes slots ahead of use. precompose skips slots
 * already active. Otherwise it takes the node from the precomposed map, else a reusable node, else
 * a newly created node, records it under the slot id and subcomposes content into it. A SlotHandle
 * for the slot is returned in every case.
 */
package app.ui

class SubcomposeLayoutHolder(val slotReusePolicy: SlotReusePolicy) {
    var state: SubcompositionsState? = null
    val rootCallback = StateBinding(this, 3)
    val contextCallback = StateBinding(this, 0)
    val measureCallback = StateBinding(this, 2)
    val intermediateMeasureCallback = StateBinding(this, 1)

    fun requireState(): SubcompositionsState {
        val state = this.state
        if (state == null) {
            throw IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout")
        }
        return state
    }

    // Creates the node for a slot ahead of time, reusing a recycled node when one is available.
    fun precompose(slotId: Any?, content: Function2<*, *, *>): SlotHandle {
        val state = requireState()
        state.checkConsistency()
        if (!state.activeSlots.containsKey(slotId)) {
            val precomposed = state.precomposedNodes
            var node: Any? = precomposed[slotId]
            if (node == null) {
                node = state.takeReusableNode(slotId)
                val root = state.root
                if (node != null) {
                    val index = (root.q() as NodeList).indexOf(node)
                    val size = (root.q() as NodeList).vector.size
                    // root.o is set only around the single change to the root in each branch, and
                    // precomposedCount grows by one whether a node is reused or created.
                    root.o = true
                    root.G(index, size, 1)
                    root.o = false
                    state.precomposedCount++
                } else {
                    val size = (root.q() as NodeList).vector.size
                    val created = androidx.compose.ui.node.a(true, 2, 0)
                    root.o = true
                    root.x(size, created)
                    root.o = false
                    state.precomposedCount++
                    node = created
                }
                // Storing the node under slotId lets a second precompose for the same slot find it
                // before any reuse or creation.
                precomposed[slotId] = node
            }
            state.subcompose(node as androidx.compose.ui.node.a, slotId, content)
        }
        return SlotHandle(22, state, slotId)
    }
}

/*
 * Collects an emitter's interactions through NonEmptyStateCollector, passing it a new list on each
 * collect() call.
 */
package app.ui

import androidx.compose.foundation.interaction.Interaction

class FlowListCollector(val source: InteractionEmitter, val target: MutableState<Boolean>) {
    suspend fun collect() {
        val list = ArrayList<Interaction>()
        source.interactions.collect(
            NonEmptyStateCollector(list, target, 0)
        )
    }
}

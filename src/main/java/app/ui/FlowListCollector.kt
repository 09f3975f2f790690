package app.ui

class FlowListCollector(val source: InteractionEmitter, val target: MutableState<Any?>) {
    suspend fun collect() {
        // The list is created for each collect call, so every collection starts empty.
        val list = ArrayList<Any?>()
        source.interactions.collect(
            NonEmptyStateCollector(list, target, 0)
        )
    }
}

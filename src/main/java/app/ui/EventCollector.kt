package app.ui

class EventCollector(val source: ScrollingPointerModifier) {
    /** Runs the event handling block for [source] in this scope */
    suspend fun CoroutineScopeAlias.collectEvents() {
        runBlock {
            // Changes go to source in the order they arrive, one at a time.
            awaitEachChange { change ->
                source.process(change)
            }
        }
    }
}

package app.ui

import androidx.compose.ui.input.pointer.PointerInputScope

class EventCollector(val source: ScrollingPointerModifier) {
    /** Runs the event handling block for [source] in this scope */
    suspend fun PointerInputScope.collectEvents() {
        runBlock {
            // Changes go to source in the order they arrive, one at a time.
            awaitEachChange { change ->
                source.process(change)
            }
        }
    }
}

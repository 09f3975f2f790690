package app.ui

import kotlinx.coroutines.coroutineScope

class DeltaCollector(@JvmField val onDelta: DeltaCallback) : DeltaState {
    val loading = SnapshotStates.stateOf(false)
    val collector = FloatCallbackAdapter(this)
    val buffer = DeltaBuffer()

    override suspend fun runInScope(block: suspend (Any?) -> Unit) {
        // Suspends until the block and every coroutine it starts have finished.
        coroutineScope(DeltaScopeBlock(this, block, null))
    }
}

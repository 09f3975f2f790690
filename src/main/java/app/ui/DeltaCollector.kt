/*
 * Holds a loading flag, a float callback adapter bound to this collector and a mutex; runInScope
 * suspends until its block's coroutine scope completes.
 */
package app.ui

import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.coroutineScope

class DeltaCollector(@JvmField val onDelta: DeltaCallback) : DeltaState {
    val loading = SnapshotStates.stateOf(false)
    val collector = FloatCallbackAdapter(this)
    val buffer = MutatorMutex()

    override suspend fun runInScope(block: suspend (Any?) -> Unit) {
        coroutineScope(DeltaScopeBlock(this, block, null))
    }
}

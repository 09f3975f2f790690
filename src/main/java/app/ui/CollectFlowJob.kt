/*
 * Reads the Compose State through snapshotFlow, which emits a new value only when it changes, and
 * feeds each emitted value to a HandlerCollector built from the target and the scope.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class CollectFlowJob(
    private val handler: CollectTarget,
    private val sourceState: State<*>,
) {
    suspend fun start(scope: CoroutineScope) {
        snapshotFlow {
            sourceState.value
        }.collect(
            HandlerCollector(
                state      = handler,
                scope      = scope,
                operation  = 1,
            )
        )
    }
}

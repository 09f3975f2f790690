package app.ui

import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Starts the worker undispatched, then feeds the input scope's events to it;
// a cancellation is rethrown only once the coroutine scope is no longer active.
class ScopedWorkLambda(
    @JvmField val inputScope: PointerInputScope,
    @JvmField val worker: EventWorker,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val e = scope
        // UNDISPATCHED runs the worker on this thread up to its first suspension before events are
        // awaited.
        e.launch(start = CoroutineStart.UNDISPATCHED, block = WorkerStartLambda(worker, null))
        try {
            inputScope.awaitEvents(EventCollectLambda(e, worker, null))
        } catch (e1: CancellationException) {
            // While the scope is active, invoke returns normally instead of rethrowing.
            if (!e.isActive) {
                throw e1
            }
        }
    }
}

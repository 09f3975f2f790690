package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Starts [worker]'s work in the launched coroutine. */
class WorkerStartLambda(val worker: EventWorker, val completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = worker.work(scope)
}

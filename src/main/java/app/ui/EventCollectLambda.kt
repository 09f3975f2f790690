package app.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Feeds one gesture's pointer events to [worker], whose work runs in [scope]. */
class EventCollectLambda(
    val scope: CoroutineScope,
    val worker: EventWorker,
    val completion: Continuation<*>?,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(events: AwaitPointerEventScope) = worker.onEvents(events, scope)
}

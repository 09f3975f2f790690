package app.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope

/** A gesture handler that works in a coroutine of its own and is fed the pointer events of each gesture. */
interface EventWorker {
    suspend fun work(scope: CoroutineScope)

    suspend fun onEvents(events: AwaitPointerEventScope, scope: CoroutineScope)
}

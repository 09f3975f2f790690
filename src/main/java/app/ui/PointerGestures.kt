package app.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation

typealias PointerChange = PointerInputChange

object PointerGestures {
    /**
     * Waits in [scope] for the next event and yields its change of pointer [pointerId] (null if that
     * pointer is gone); called with an explicit continuation.
     */
    @JvmStatic
    fun awaitChange(scope: AwaitPointerEventScope?, pointerId: Long, continuation: Continuation<Any?>): Any? =
        callSuspending(scope!!, continuation) {
            awaitPointerEvent().changes.firstOrNull { it.id.value == pointerId }
        }
}

/**
 * Waits in [scope] on the main pass for a scroll (mouse wheel) event and yields it, consuming the
 * others; called with an explicit continuation.
 */
fun awaitDown(scope: AwaitPointerEventScope?, continuation: Continuation<Any?>): Any? =
    callSuspending(scope!!, continuation) {
        var event = awaitPointerEvent(PointerEventPass.Main)
        while (event.type != PointerEventType.Scroll) {
            event = awaitPointerEvent(PointerEventPass.Main)
        }
        event
    }

package app.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

object PointerGestures {
    /** foundation detectVerticalDragGestures, called with an explicit continuation; [default] bits 0 and 2 leave onDragStart and onDragCancel out. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun detectGestures(scope: PointerInputScope, onDragEnd: Function0<*>, onDrag: Function2<*, *, *>, continuation: Continuation<*>, default: Int): Any? {
        val gestures: suspend () -> Unit = {
            scope.detectVerticalDragGestures(onDragEnd = { onDragEnd() }, onVerticalDrag = onDrag as (PointerInputChange, Float) -> Unit)
        }
        return gestures.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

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

/*
 * Runs tap-gesture handling for a pointer input scope as a coroutine bound to a continuation that
 * the caller passes in.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object cc3 {
    /** foundation detectTapGestures (ScopeHandlers.handle), called with an explicit continuation. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(scope: PointerInputScope, onLongPress: ((Offset) -> Unit)?, onPress: Any?, onTap: ((Offset) -> Unit)?, continuation: Continuation<*>, default: Int): Any? {
        // Wrapping the call in a suspend lambda gives something that can be started directly on
        // that continuation.
        val gestures: suspend () -> Unit = { ScopeHandlers.handle(scope, onLongPress, onPress, onTap, default) }
        // If handling suspends, COROUTINE_SUSPENDED comes back and the continuation is resumed
        // when it finishes; otherwise the result returns at once.
        return gestures.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

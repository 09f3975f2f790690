package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A draggable's gesture runner: [runGesture] runs one drag gesture in the given scope. */
interface GestureState {
    suspend fun runGesture(scope: CoroutineScope)

    companion object {
        /** [state]'s [runGesture] called with an explicit continuation. */
        @JvmStatic
        fun runGesture(state: GestureState, scope: CoroutineScope?, continuation: Continuation<Any?>): Any? =
            callSuspending(continuation) { state.runGesture(scope!!) }
    }
}

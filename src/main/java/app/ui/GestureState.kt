package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.CoroutineScope

/**
 * A draggable's gesture runner: [runGesture] runs one drag gesture in the given scope. Its pointer
 * input follows presses that pass [startFilter] (at once when [startMode] says so), along
 * [orientation] (any way when null), and posts the drag to [eventChannel], reversed when [reversed].
 */
interface GestureState {
    suspend fun runGesture(scope: CoroutineScope)

    val startFilter: (PointerInputChange) -> Boolean
    val startMode: () -> Boolean
    val velocityTracker: DragVelocityTracker
    val orientation: Orientation?
    val eventChannel: SendChannel<DragEvent>
    val reversed: Boolean

    companion object {
        /** [state]'s [runGesture] called with an explicit continuation. */
        @JvmStatic
        fun runGesture(state: GestureState, scope: CoroutineScope?, continuation: Continuation<Any?>): Any? =
            callSuspending(continuation) { state.runGesture(scope!!) }
    }
}

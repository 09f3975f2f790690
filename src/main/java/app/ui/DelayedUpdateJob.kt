/*
 * Pointer-input handler that listens for taps and passes each tap's Offset to a StateSetterLambda
 * built over stateHolder with selector 12.
 */
package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class DelayedUpdateJob(
    val stateHolder: MutableState<Any?>,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) {
        val completionHandler = StateSetterLambda(stateHolder, 12)
        p1.detectTapGestures(onTap = { completionHandler(it) })
    }
}

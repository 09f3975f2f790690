package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

// Waits for gestures on the scope and updates the four states using the threshold.
internal class StateCollectorLambda(
    private val threshold: Float,
    private val fromState: MutableState<Any>,
    private val toState: MutableState<Any>,
    private val leftState: MutableState<Any>,
    private val rightState: MutableState<Any>
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // The second argument is always null. Mode 1 gets the same threshold and four states held
        // here.
        awaitGestures(
            scope, null,
            GestureStateLambda(threshold, fromState, toState, leftState, rightState, 1)
        )
    }
}

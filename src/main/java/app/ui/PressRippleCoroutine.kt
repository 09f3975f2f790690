/*
 * Reports one press gesture as interactions. A launched job may emit the press after a delay while
 * this coroutine waits for the pointer to lift or be cancelled. Afterwards it closes an already
 * emitted press with Release or Cancel. If the press never went out, it emits press and release
 * together, but only for a real release. The stored pressed interaction is cleared at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.interaction.Interaction

import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

suspend fun CoroutineScope.pressRipple(
    readySource: PressGestureScope,
    timeoutMillis: Long,
    interactionSource: InteractionEmitter,
    pressState: PressState,
    onEvent: SettingAction,
) {
    val job = launch { DelayedEmitJob(onEvent, timeoutMillis, interactionSource, pressState).start() }
    // True when the pointer was released, false when the gesture was cancelled.
    val booleanValue = (readySource as PressGestureScopeImpl).tryAwaitRelease()
    var target: Interaction
    if (!job.isActive) {
        // The delayed job already emitted a press: finish it as released or cancelled.
        val interaction = pressState.pressedInteraction
        if (interaction != null) {
            if (booleanValue) {
                target = PressInteraction.Release(interaction)
            } else {
                target = PressInteraction.Cancel(interaction)
            }
            interactionSource.emitInteraction(value = target)
        }
    } else {
        // Waiting for the cancelled job to finish keeps it from emitting a press after this point.
        job.cancelAndJoin()
        // Released before the delayed press was emitted: emit press and release together.
        if (booleanValue) {
            val interaction3 = PressDown(timeoutMillis)
            interactionSource.emitInteraction(value = interaction3)
            interactionSource.emitInteraction(value = PressInteraction.Release(interaction3))
        }
    }
    pressState.pressedInteraction = null
}

/*
 * Builds a tap handler for Modifier.pointerInput: a long press runs block, and a plain tap toggles
 * the boolean in statusState.
 */
package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal fun collectFlowAction(block: () -> Unit, statusState: MutableState<Boolean>): suspend PointerInputScope.() -> Unit = {
        detectTapGestures(
            onLongPress = { block() },
            onTap = { statusState.value = !statusState.value }
        )
}

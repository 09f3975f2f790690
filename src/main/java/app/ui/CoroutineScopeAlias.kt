package app.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope

/** Runs [block] where pointer events are awaited. */
suspend fun <R> PointerInputScope.runBlock(block: suspend AwaitPointerEventScope.() -> R): R = awaitPointerEventScope(block)

/** Hands every pointer event, as it arrives, to [block]. */
suspend fun AwaitPointerEventScope.awaitEachChange(block: (PointerEvent) -> Unit): Nothing {
    while (true) {
        block(awaitPointerEvent())
    }
}

/*
 * Runs horizontal drag detection on a pointer input scope with only end and move handlers; the
 * call keeps suspending while gestures arrive and ends only when its coroutine is cancelled.
 */
package app.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The move handler is cast to (PointerInputChange, Float) -> Unit without a check, so a mismatched
 * lambda fails on the first drag.
 */
object FlowCollectHelper {
    /** foundation detectHorizontalDragGestures; [default] bits 0 and 2 leave onDragStart and onDragCancel out. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun collectWith(scope: PointerInputScope, onDragEnd: () -> Unit, onHorizontalDrag: Function2<*, *, *>, default: Int) =
        scope.detectHorizontalDragGestures(onDragEnd = onDragEnd, onHorizontalDrag = onHorizontalDrag as (PointerInputChange, Float) -> Unit)
}

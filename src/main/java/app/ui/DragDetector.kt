package app.ui

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/** Vertical drag detection with a move handler and an end handler. */
object DragDetector {
    suspend fun awaitDrag(scope: PointerInputScope, onDrag: (PointerInputChange, Float) -> Unit, onDragEnd: () -> Unit) =
        scope.detectVerticalDragGestures(onDragEnd = onDragEnd, onVerticalDrag = onDrag)
}

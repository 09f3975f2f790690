package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

object ScopeHandlers {
    /**
     * foundation detectTapGestures; [default] marks the arguments left out (bit 0 onDoubleTap, 2 onPress, 3
     * onTap); the callers leave onPress out (null).
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun handle(scope: PointerInputScope, onLongPress: ((Offset) -> Unit)?, onPress: Any?, onTap: ((Offset) -> Unit)?, default: Int) =
        scope.detectTapGestures(onLongPress = onLongPress, onTap = onTap)
}

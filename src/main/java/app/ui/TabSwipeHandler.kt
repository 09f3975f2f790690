package app.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * A horizontal swipe over the tabs: the drag adds up (ChatActionFunction mode 5, consumed as it goes) and, when it ends, past 80 px moves
 * to the previous or next tab of [screens] (ChatRoomAction kind 2).
 */
@Suppress("UNUSED_PARAMETER")
fun TabSwipeHandler(
    index: Int, screens: List<Screen>, screenState: MutableState<Any?>, continuation: Continuation<*>?
): suspend PointerInputScope.() -> Unit = {
    val drag = Ref.FloatRef()
    @Suppress("UNCHECKED_CAST")
    detectHorizontalDragGestures(onDragEnd = ChatRoomAction(drag, index, screens, screenState),
        onHorizontalDrag = ChatActionFunction(5, drag) as (PointerInputChange, Float) -> Unit)
}

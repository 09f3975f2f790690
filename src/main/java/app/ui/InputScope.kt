package app.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

/** Runs [block] once for each gesture, as long as the pointer input lives. */
suspend fun PointerInputScope.awaitEvents(block: suspend AwaitPointerEventScope.() -> Unit) = awaitEachGesture(block)

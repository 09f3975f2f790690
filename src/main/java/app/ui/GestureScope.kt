package app.ui

import androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer scope that a pointerInput block's gesture detection runs in. */
typealias GestureScope = PointerInputScope

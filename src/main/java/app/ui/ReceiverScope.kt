package app.ui

import androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer scope that a pointerInput block runs in. */
typealias ReceiverScope = PointerInputScope

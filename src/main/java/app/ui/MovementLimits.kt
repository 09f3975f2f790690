package app.ui

/** The scope in which a drag's pointer events are awaited. */
typealias MovementLimits = androidx.compose.ui.input.pointer.AwaitPointerEventScope

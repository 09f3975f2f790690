package app.ui

/** The phase of enter/exit content. */
typealias EnterExitState = androidx.compose.animation.EnterExitState

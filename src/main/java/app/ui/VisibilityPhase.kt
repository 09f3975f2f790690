package app.ui

/** The phase of enter/exit content: PreEnter, Visible, PostExit. */
typealias VisibilityPhase = androidx.compose.animation.EnterExitState

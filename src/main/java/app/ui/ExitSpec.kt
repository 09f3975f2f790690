package app.ui

/** How content exits (ExitTransition). */
typealias ExitSpec = androidx.compose.animation.ExitTransition

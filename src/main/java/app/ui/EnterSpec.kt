package app.ui

/** How content enters (EnterTransition). */
typealias EnterSpec = androidx.compose.animation.EnterTransition

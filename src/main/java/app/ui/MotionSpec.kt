package app.ui

/** How a float animates from its start to its target. */
typealias MotionSpec = androidx.compose.animation.core.AnimationSpec<Float>

package app.ui

/** Two floats animated together. */
typealias FloatVector2 = androidx.compose.animation.core.AnimationVector2D

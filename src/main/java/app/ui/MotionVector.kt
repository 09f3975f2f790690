package app.ui

/** A float's animation vector. */
typealias MotionVector = androidx.compose.animation.core.AnimationVector1D

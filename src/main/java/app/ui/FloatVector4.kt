package app.ui

/** Four floats animated together. */
typealias FloatVector4 = androidx.compose.animation.core.AnimationVector4D

package app.ui

/**
 * Equality and hashing use both the offset function and the spec.
 */
data class Slide(
    val slideOffset: Function1<*, *>,
    val animationSpec: SlideAnimationSpec,
)

package app.ui

// Define the data class for the animation item
data class FadeInFadeOutAnimationItem(
    val key: ActiveRequest?,
    val transition: AnimatedTransition,
)

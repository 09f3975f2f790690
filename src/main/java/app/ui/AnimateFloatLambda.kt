package app.ui

class AnimateFloatLambda(
    val owner: AnimatedOffsetOwner,
) {
    // Animates the owner's value to 0 with a 150 ms tween.
    suspend fun animate() {
        val to = 0f
        // Runs for 150 ms with no start delay.
        val spec = AnimationSpecs.tween(150, 0, Easings.standard, 2)
        // Suspends until the animation ends, so the caller must be in a coroutine.
        AnimatableOps.animateTo(owner.offset, to, spec)
    }
}

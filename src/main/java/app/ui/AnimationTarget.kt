package app.ui

/** The target of an animation, a packed value. */
class AnimationTarget(val packed: Long)

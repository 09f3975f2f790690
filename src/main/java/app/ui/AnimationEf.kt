package app.ui

/** A transition with the child transitions and animations that effects add to it. */
class AnimationEf {
    @JvmField val childTransitions: MutableList<AnimationEf> = mutableListOf()
    @JvmField val animations: MutableList<AnimationHandler> = mutableListOf()
}

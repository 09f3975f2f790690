package app.ui

/** A node whose [label] and three values are set from outside; [needsUpdate] tells that the values changed. */
abstract class AnimatedTextHolder {
    @JvmField var label: String = ""
    @JvmField var first = 0f
    @JvmField var second = 0f
    @JvmField var third = 0f
    @JvmField var needsUpdate = false

    /** Asks for the node to be drawn again. */
    abstract fun invalidate()
}

package app.ui

import kotlin.jvm.internal.Ref

/** Kind 5: a drag's end handler: clears the amount that its move handler added up. */
class AnimationHost(private val kind: Int, private val ref: Ref.FloatRef) : () -> Unit {
    override fun invoke() {
        ref.element = 0f
    }
}

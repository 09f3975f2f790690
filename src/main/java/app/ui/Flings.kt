package app.ui

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.Continuation

object Flings {
    /** [behavior]'s fling of [initialVelocity] in [scope], called with an explicit continuation; yields the velocity left over. */
    @JvmStatic
    fun fling(behavior: FlingBehavior?, initialVelocity: Float, scope: ScrollScope?, continuation: Continuation<Any?>): Any? =
        callSuspending(continuation) { with(behavior!!) { scope!!.performFling(initialVelocity) } }
}

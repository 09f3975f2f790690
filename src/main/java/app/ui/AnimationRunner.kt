/*
 * Hands a saved animation state to animation-core's internal animate extension. The file-level
 * suppressions make that extension reachable from app code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.animate

/** Runs [animation] from [state], frame by frame, calling [block] on each frame. */
object AnimationRunner {
    /**
     * Suspends while the animation runs, writing each frame's value into state before block sees
     * it.
     */
    suspend fun <T, V : AnimationVector> run(
        state: AnimationState<T, V>,
        animation: Animation<T, V>,
        startTimeNanos: Long,
        block: (AnimationScope<T, V>) -> Unit,
    ) = state.animate(animation, startTimeNanos, block)
}

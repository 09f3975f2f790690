package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

/** The menu's scale spec: opening grows over 120 ms; closing waits 74 ms, then jumps in 1 ms. */
object ScaleSpecLambda {
    val INSTANCE: ScaleSpecLambda get() = this

    fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, changed: Int): FiniteAnimationSpec<Float> =
        if (segment.initialState == false && segment.targetState == true) tween(120, easing = LinearOutSlowInEasing)
        else tween(1, 74)
}

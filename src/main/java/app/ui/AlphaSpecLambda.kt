package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

/** The menu's alpha spec: opening fades in over 30 ms, closing fades out over 75 ms. */
object AlphaSpecLambda {
    val INSTANCE: AlphaSpecLambda get() = this

    fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, changed: Int): FiniteAnimationSpec<Float> =
        if (segment.initialState == false && segment.targetState == true) tween(30) else tween(75)
}

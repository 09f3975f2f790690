/*
 * Keeps one shared spring for Dp animations; it settles once the value is within Dp's visibility
 * threshold.
 */
package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.Dp

/** Default spring specs of animated values. */
object SpringSpecs {
    val DefaultDpAnimationSpec: AnimationSpec<Dp> = spring(visibilityThreshold = Dp.VisibilityThreshold)
}

/*
 * Draws a horizontal divider by forwarding modifier, thickness, packed colour, composer and
 * default mask to ComposableCalls.horizontalDivider. It also copies a one-dimensional animation
 * vector into a fresh instance with the same value.
 */
package app.ui

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 HorizontalDivider. */
object UiSupport {
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        ComposableCalls.horizontalDivider(modifier, thickness, color, composer, default)

    /** A copy of a float's animation vector. */
    fun copyVector(vector: AnimationVector1D): AnimationVector1D = AnimationVector1D(vector.value)
}

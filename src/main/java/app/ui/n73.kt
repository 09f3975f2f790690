/*
 * Clips a modifier to a shape and builds spring specs whose damping can fall back to the default.
 */
package app.ui

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/**
 * With bit 0 of default set, dampingRatio is ignored and DampingRatioNoBouncy (1f) is used;
 * stiffness and visibilityThreshold always come from the caller.
 */
object n73 {
    /**
     * Clipping cuts off the drawn content outside the shape, not just a background.
     */
    @JvmStatic fun j(m: Modifier, shape: Shape): Modifier = m.clip(shape)

    /** animation-core spring(dampingRatio, stiffness, visibilityThreshold); bit 0 of [default] keeps the default damping. */
    @JvmStatic
    fun <T> F(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, default: Int): SpringSpec<T> =
        spring(if (default and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio, stiffness, visibilityThreshold)
}

/*
 * Exposes the fast-out-slow-in easing curve as a static Java field.
 */
package app.ui

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object EasingDefaults {
    @JvmField val standard: Easing = FastOutSlowInEasing
}

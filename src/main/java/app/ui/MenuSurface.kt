/*
 * Forwards Surface arguments to ComposableCalls.surface.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3 Surface. */
object MenuSurface {
    /**
     * changed is dropped, and default goes after the composer in its place.
     */
    fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = ComposableCalls.surface(
        modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, default,
    )
}

/*
 * Builds dp-based shapes and arrangements: a shared circle, uniform rounded corners, and fixed
 * gaps.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ColumnSpacing {
    @JvmField val circle: Shape = CircleShape

    /**
     * Any Number works through toFloat; rounded is identical.
     */
    @JvmStatic fun shape(radius: Number): RoundedCornerShape = RoundedCornerShape(radius.toFloat().dp)

    @JvmStatic fun rounded(radius: Number): RoundedCornerShape = RoundedCornerShape(radius.toFloat().dp)

    /**
     * The gap goes between children, not at the edges.
     */
    @JvmStatic fun of(spacing: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(spacing.dp)
}

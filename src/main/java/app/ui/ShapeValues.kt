/*
 * Static shape constants and a rounded-corner factory; circle and roundShape both hold
 * CircleShape, so either gives the same result.
 */
package app.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Shapes {
    @JvmField val rectangle: Shape = RectangleShape
    @JvmField val circle: Shape = CircleShape
    @JvmField val roundShape: Shape = CircleShape

    /**
     * Any Number is turned into a Float first, so both 6 and 6.5 give valid dp radii.
     */
    @JvmStatic fun rounded(radius: Number): RoundedCornerShape = RoundedCornerShape(radius.toFloat().dp)
}

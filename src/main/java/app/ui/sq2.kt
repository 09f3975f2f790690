/*
 * Builds a rounded shape; radius 8 gives 8.dp corners.
 */
package app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object sq2 {
    @JvmStatic fun a(radius: Number): RoundedCornerShape = RoundedCornerShape(radius.toFloat().dp)
}

/*
 * Static helpers that clip a modifier to a shape and build a border stroke.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object DrawModifiers {
    @JvmStatic fun clip(m: Modifier, shape: Shape): Modifier = m.clip(shape)

    /**
     * The Long is read as a packed Compose Color through ULong, and width counts dp, not pixels.
     */
    @JvmStatic fun borderStroke(color: Long, width: Int): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}

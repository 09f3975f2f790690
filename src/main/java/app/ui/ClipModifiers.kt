/*
 * Static forms of Compose's clip modifiers: clip cuts drawing to a shape, clipToBounds to the
 * bounds.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Shape

object ClipModifiers {
    @JvmStatic fun clip(m: Modifier, shape: Shape): Modifier = m.clip(shape)

    @JvmStatic fun clipToBounds(m: Modifier): Modifier = m.clipToBounds()
}

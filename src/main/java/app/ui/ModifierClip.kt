/*
 * A static helper around Compose's clip modifier that Java can call.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object ModifierClip {
    @JvmStatic fun clip(m: Modifier, shape: Shape): Modifier = m.clip(shape)
}

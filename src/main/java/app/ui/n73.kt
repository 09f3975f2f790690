package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object n73 {
    @JvmStatic fun j(m: Modifier, shape: Shape): Modifier = m.clip(shape)
}

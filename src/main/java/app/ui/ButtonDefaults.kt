package app.ui

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

// Material3 button colours for decompiled callers: packed colours, and the mask's set bits take the defaults.
object ButtonDefaults {
    @JvmStatic fun colors(container: Long, content: Long, composer: Composer, mask: Int): ButtonColors {
        val colors: @Composable () -> ButtonColors = {
            if ((mask and 2) != 0) {
                androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = Color(container.toULong()))
            } else {
                androidx.compose.material3.ButtonDefaults.buttonColors(Color(container.toULong()), Color(content.toULong()))
            }
        }
        return (colors as (Composer, Int) -> ButtonColors)(composer, 0)
    }

    @JvmStatic fun outlinedColors(content: Long, composer: Composer, mask: Int): ButtonColors {
        val colors: @Composable () -> ButtonColors = {
            androidx.compose.material3.ButtonDefaults.outlinedButtonColors(contentColor = Color(content.toULong()))
        }
        return (colors as (Composer, Int) -> ButtonColors)(composer, 0)
    }
}

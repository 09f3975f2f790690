package app.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density

// The window-insets holder under its shrunk name: c(composer) is the current one, its c the IME insets.
class of3(@JvmField val c: Ime) {
    class Ime(private val insets: WindowInsets) {
        // The IME's bottom inset in pixels.
        fun c(density: Density): Int = insets.getBottom(density)
    }

    companion object {
        @JvmStatic fun c(composer: Composer): of3 {
            val ime: @Composable () -> WindowInsets = { WindowInsets.ime }
            return of3(Ime((ime as (Composer, Int) -> WindowInsets)(composer, 0)))
        }
    }
}

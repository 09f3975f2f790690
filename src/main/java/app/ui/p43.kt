package app.ui

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

object p43 {
    @JvmStatic fun y(m: Modifier): Modifier = m.systemBarsPadding()

    @JvmStatic fun o(m: Modifier): Modifier = m.imePadding()
}

package app.ui

import androidx.compose.ui.text.font.FontWeight

object gt0 {
    @JvmField val j = FontWeight.Bold
}

package app.ui

import androidx.compose.ui.graphics.Color

object ColorValues {
    // Avatar initials, on a gradient in both themes.
    @JvmField val primaryText: Long = Color.White.value.toLong()
}

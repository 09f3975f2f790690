package app.ui

import androidx.compose.ui.graphics.Color

object my0 {
    // The member card's container.
    @JvmField val b: Long = Color(0xFF1A1A2E).value.toLong()
}

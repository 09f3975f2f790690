package app.ui

import androidx.compose.ui.graphics.Color

// The call-request card.
object ColorPalette {
    // Under fixed white text, so dark in both themes.
    @JvmField val callCardBackground: Long = Color(0xFF1A1A2E).value.toLong()
    @JvmField val declineText: Long = Color(0xFFFF6B6B).value.toLong()
    @JvmField val accent: Long = Color(0xFF4CAF50).value.toLong()
}

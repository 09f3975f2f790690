package app.ui

import androidx.compose.ui.graphics.Color
import com.solrabex.ui.theme.AppColors

// The call-request card.
object ColorPalette {
    val callCardBackground: Long get() = AppColors.card().value.toLong()
    @JvmField val declineText: Long = Color(0xFFFF6B6B).value.toLong()
    @JvmField val accent: Long = Color(0xFF4CAF50).value.toLong()
}

package app.ui

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** material3's typeface tokens: both families are the system sans serif; regular and medium weights. */
object FontTokens {
    @JvmField val plainFamily: FontFamily = FontFamily.SansSerif
    @JvmField val displayFamily: FontFamily = FontFamily.SansSerif
    @JvmField val normalWeight: FontWeight = FontWeight.Normal
    @JvmField val strongWeight: FontWeight = FontWeight.Medium
}

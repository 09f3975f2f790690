@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle

/** material3's typography local; a font token picks its style from the typography. */
object TypographyTokens {
    @JvmField val localTypography: ProvidableCompositionLocal<Typography> = LocalTypography

    fun fromToken(typography: Typography, token: (Typography) -> TextStyle): TextStyle = token(typography)
}

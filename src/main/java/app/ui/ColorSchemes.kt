@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.ProvidableCompositionLocal

/** material3's colour scheme local and its token lookup; colours are packed Longs. */
object ColorSchemes {
    @JvmField val localColorScheme: ProvidableCompositionLocal<ColorScheme> = androidx.compose.material3.LocalColorScheme

    fun fromToken(scheme: ColorScheme, token: Any): Long = scheme.fromToken(token as ColorSchemeKeyTokens).value.toLong()
}

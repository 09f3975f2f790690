/*
 * Exposes material3's internal Surface token untyped, for ColorSchemes.fromToken.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.material3.tokens.ColorSchemeKeyTokens

object ColorKey {
    @JvmField val Surface: Any = ColorSchemeKeyTokens.Surface
}

/*
 * Colour lookups for light and dark mode. Each function takes a dark flag that defaults to the
 * shared isDarkTheme() state. Composables that call without an argument read, and follow, the
 * current theme. The theme's colour scheme builder passes the flag explicitly instead.
 */
package com.solrabex.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object AppColors {
    val Accent = Color(0xFF7B2FF7)

    // Two-colour avatar gradients, as the app draws them elsewhere.
    private val avatarGradients = listOf(
        listOf(Color(0xFF7B2FF7), Color(0xFF4A1A8A)),
        listOf(Color(0xFF1565C0), Color(0xFF0D47A1)),
        listOf(Color(0xFF4CAF50), Color(0xFF2E7D32)),
        listOf(Color(0xFFE53935), Color(0xFFFF6B6B)),
        listOf(Color(0xFFFFD700), Color(0xFFFF9800)),
        listOf(Color(0xFF7B2FF7), Color(0xFFFF6B6B))
    )

    /**
     * The default argument is evaluated on every call, so each call reads the state's current
     * value.
     */
    fun bg(dark: Boolean = isDarkTheme().value): Color = if (dark) Color(0xFF0D0D1A) else Color(0xFFF5F5F5)

    fun card(dark: Boolean = isDarkTheme().value): Color = if (dark) Color(0xFF1A1A2E) else Color.White

    fun cardAlt(dark: Boolean = isDarkTheme().value): Color = if (dark) Color(0xFF222233) else Color(0xFFF0F0F0)

    fun text(dark: Boolean = isDarkTheme().value): Color = if (dark) Color.White else Color(0xFF1A1A1A)

    /**
     * Always uses the current theme; there is no flag parameter.
     */
    fun textPrimary(): Color = text()

    fun textSecondary(dark: Boolean = isDarkTheme().value): Color = if (dark) Color(0xFF9E9E9E) else Color(0xFF666666)

    // Captions under tiles, dimmer than textSecondary.
    val subtleText: Color get() = if (isDarkTheme().value) Color(0xFF888888) else Color(0xFF666666)

    fun divider(dark: Boolean = isDarkTheme().value): Color = if (dark) Color(0xFF333333) else Color(0xFFE0E0E0)

    /**
     * mod keeps the index within the 6 gradients even when it is negative: -1 picks the last one
     * and 7 picks the second.
     */
    fun avatarBrush(index: Int): Brush = Brush.linearGradient(avatarGradients[index.mod(avatarGradients.size)])

    // The packed forms that decompiled callers read.
    fun text_vNxB06k(dark: Boolean): Long = text(dark).value.toLong()

    /**
     * Color.value is the colour's packed ULong, and toLong keeps the same bits.
     */
    fun textSecondary_vNxB06k(dark: Boolean): Long = textSecondary(dark).value.toLong()
}

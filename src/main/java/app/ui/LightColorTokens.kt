package app.ui

/** The light colour scheme's tokens, which ThemeColors holds. */
typealias LightColorTokens = ThemeColors

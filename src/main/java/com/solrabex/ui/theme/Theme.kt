package com.solrabex.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

// Dark is the default: every fixed colour of the app is a dark-theme colour.
private val darkTheme = mutableStateOf(true)

/** The app's theme switch: Settings writes it (and prefs "dark_theme"), every screen reads it. */
fun isDarkTheme(): MutableState<Boolean> = darkTheme

/** Material3's parts (text fields, menus, dialogs) drawn in the app's own colours, following the theme switch. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = MaterialTheme(colorScheme = colorScheme(isDarkTheme().value), content = content)

private fun colorScheme(dark: Boolean): ColorScheme {
    val bg = AppColors.bg(dark)
    val card = AppColors.card(dark)
    val text = AppColors.text(dark)
    val sub = AppColors.textSecondary(dark)
    return (if (dark) darkColorScheme() else lightColorScheme()).copy(
        primary = AppColors.Accent, onPrimary = Color.White, secondary = AppColors.Accent, onSecondary = Color.White,
        background = bg, onBackground = text, surface = card, onSurface = text, surfaceTint = card,
        surfaceVariant = AppColors.cardAlt(dark), onSurfaceVariant = sub, outline = sub, outlineVariant = AppColors.divider(dark),
        surfaceContainerLowest = card, surfaceContainerLow = card, surfaceContainer = card,
        surfaceContainerHigh = card, surfaceContainerHighest = AppColors.cardAlt(dark)
    )
}

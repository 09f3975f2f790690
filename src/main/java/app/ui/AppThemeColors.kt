package app.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.solrabex.ui.theme.AppColors
import com.solrabex.ui.theme.isDarkTheme

// The app's colour names, each handing on to the theme: they follow isDarkTheme() where the
// theme has a light value, and stay fixed where the app draws the same colour in both.

val AccentColor: Color get() = AppColors.Accent
val PrimaryColor: Color get() = AppColors.Accent
val DialogAccent: Color get() = AppColors.Accent
val DialogAccentColor: Color get() = AppColors.Accent

// Behind white button text and the invite link, so dark in both themes.
val DarkBg: Color get() = Color(0xFF0D0D1A)

val AppCardBg: Color get() = AppColors.card()
val DefaultCardColor: Color get() = AppColors.card()
val DialogCardColor: Color get() = AppColors.card()

val AppRed: Color get() = Color(0xFFFF6B6B)
val DangerColor: Color get() = Color(0xFFFF6B6B)
val DangerText: Color get() = Color(0xFFFF6B6B)
val OnDangerText: Color get() = Color.White

val AppTextPrimary: Color get() = AppColors.text()
val TextPrimary: Color get() = AppColors.text()
val TextPrimaryColor: Color get() = AppColors.text()
val DialogText: Color get() = AppColors.text()
val DialogTextColor: Color get() = AppColors.text()
val secondaryColor: Color get() = AppColors.text()

val AppTextSec: Color get() = AppColors.textSecondary()
val TextSecondaryColor: Color get() = AppColors.textSecondary()
val DialogSubtext: Color get() = AppColors.textSecondary()
val memberColor: Color get() = AppColors.textSecondary()
val SubtleTextColor: Color get() = AppColors.subtleText

// The own user's label and the voice-chat speaking ring.
val LabelColor: Color get() = Color(0xFF29B6F6)
val DividerColor: Color get() = Color(0xFF4CAF50)

val dividerColor2: Color get() = AppColors.divider()
val DialogBorder: Color get() = AppColors.divider()

fun primaryTextColor(): Color = AppColors.text()

fun secondaryTextColor(): Color = AppColors.textSecondary()

fun surfaceColor(): Color = AppColors.card()

fun cardBackground(): Color = AppColors.card()

fun themedCardColor(): Color = AppColors.card()

fun menuBackground(): Color = AppColors.card()

fun inputBackgroundColor(): Color = AppColors.cardAlt()

fun iconBackground(): Color = AppColors.divider()

fun dividerColor(): Color = AppColors.divider()

// The delete-dialog option behind a destructive choice.
fun cardColor(): Color = if (isDarkTheme().value) Color(0xFF2A1A1A) else Color(0xFFFFEBEE)

fun inactiveIconColor(): Color = if (isDarkTheme().value) Color(0xFF666666) else Color(0xFF9E9E9E)

fun avatarBrush(index: Int): Brush = AppColors.avatarBrush(index)

fun avatarBackground(index: Int): Brush = AppColors.avatarBrush(index)

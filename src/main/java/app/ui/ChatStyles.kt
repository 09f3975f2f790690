package app.ui

import androidx.compose.ui.graphics.Brush
import com.solrabex.ui.theme.AppColors

// Theme colours of the chat lists, packed; they read the theme state, not the composer they are given.
object ChatStyles {
    @JvmField val accent: Long = AppColors.Accent.value.toLong()

    @JvmStatic fun primaryText(composer: Any?): Long = AppColors.text().value.toLong()

    @JvmStatic fun secondaryText(composer: Any?): Long = AppColors.textSecondary().value.toLong()

    @JvmStatic fun cardColor(composer: Any?): Long = AppColors.card().value.toLong()

    @JvmStatic fun avatarBrush(index: Int): Brush = AppColors.avatarBrush(index)
}

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import com.solrabex.ui.theme.AppColors

// Theme colours of the chat lists, packed; the composer they take is the caller's.
object ChatStyles {
    @JvmField val accent: Long = AppColors.Accent.value.toLong()

    @JvmStatic fun primaryText(composer: Composer): Long = AppColors.text().value.toLong()

    @JvmStatic fun secondaryText(composer: Composer): Long = AppColors.textSecondary().value.toLong()

    @JvmStatic fun cardColor(composer: Composer): Long = AppColors.card().value.toLong()

    @JvmStatic fun avatarBrush(index: Int): Brush = AppColors.avatarBrush(index)
}

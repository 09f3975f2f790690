package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.solrabex.ui.theme.AppColors

// Theme colours of the chat screens, packed; the composer they take is the caller's.
object ChatFunctions {
    @JvmField val accent: Long = AppColors.Accent.value.toLong()

    @JvmStatic fun contentColor(composer: Composer): Long = AppColors.text().value.toLong()

    @JvmStatic fun textColor(composer: Composer): Long = AppColors.text().value.toLong()

    @JvmStatic fun themeColor(composer: Composer): Long = AppColors.text().value.toLong()

    @JvmStatic fun emphasisColor(composer: Composer): Long = Color(0xFFFF6B6B).value.toLong()

    @JvmStatic fun surfaceColor(composer: Composer): Long = AppColors.card().value.toLong()

    @JvmStatic fun insets(composer: Composer): Long = AppColors.card().value.toLong()
}

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.solrabex.music.MusicViewModel
import com.solrabex.music.ui.MusicScreenKt
import com.solrabex.ui.theme.AppColors

// Theme colours of the chat screens, packed; they read the theme state, not the composer they are given.
object ChatFunctions {
    /** The chat screen's music tab: the music screen with its player sheet. */
    @JvmStatic fun MusicContent(viewModel: MusicViewModel, composer: Composer, changed: Int) {
        ComposableCalls.call(composer) { MusicScreenKt.MusicScreen(viewModel) }
    }

    @JvmField val accent: Long = AppColors.Accent.value.toLong()

    @JvmStatic fun contentColor(composer: Any?): Long = AppColors.text().value.toLong()

    @JvmStatic fun textColor(composer: Any?): Long = AppColors.text().value.toLong()

    @JvmStatic fun themeColor(composer: Any?): Long = AppColors.text().value.toLong()

    @JvmStatic fun emphasisColor(composer: Any?): Long = Color(0xFFFF6B6B).value.toLong()

    @JvmStatic fun surfaceColor(composer: Any?): Long = AppColors.card().value.toLong()

    @JvmStatic fun insets(composer: Any?): Long = AppColors.card().value.toLong()
}

package app.ui

import androidx.compose.ui.graphics.Brush
import com.solrabex.ui.theme.AppColors
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// Theme colours of the chat lists, packed; they read the theme state, not the composer they are given.
object ChatStyles {
    @JvmField val accent: Long = AppColors.Accent.value.toLong()

    @JvmStatic fun primaryText(composer: Any?): Long = AppColors.text().value.toLong()

    @JvmStatic fun secondaryText(composer: Any?): Long = AppColors.textSecondary().value.toLong()

    @JvmStatic fun cardColor(composer: Any?): Long = AppColors.card().value.toLong()

    @JvmStatic fun avatarBrush(index: Int): Brush = AppColors.avatarBrush(index)

    // A message's ISO-8601 UTC time as the local hour and minute; blank when there is none.
    @JvmStatic fun formatTime(iso: String?): String = try {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(parser.parse(iso!!.take(19))!!)
    } catch (_: Exception) {
        ""
    }
}

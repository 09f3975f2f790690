/*
 * Gives the chat screens their colours as packed Longs or as Colors. The fixed values are computed
 * once, when the object is initialised. The getters read the theme state again on every call, so
 * reading them during composition follows a theme switch.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import com.solrabex.ui.theme.AppColors
import com.solrabex.ui.theme.isDarkTheme

object ChatTheme {
    // Read by ChatEventAction for this object's initialisation only.
    const val stableFlag: Int = 0

    // Read with the static flag: fixed card colours.
    @JvmField val cardColor: Long = Color(0xFF1A1A2E).value.toLong()
    /**
     * Computed once and the same in both themes.
     */
    @JvmField val base: Long = Color(0xFF1A1A2E).value.toLong()

    /**
     * Packs TextMuted, so it makes the same dark or light choice.
     */
    val mutedText: Long get() = TextMuted.value.toLong()
    val placeholderColor: Long get() = (if (isDarkTheme().value) Color(0xFF666666) else Color(0xFF9E9E9E)).value.toLong()
    val iconTint: Long get() = AppColors.text().value.toLong()

    val TextMuted: Color get() = if (isDarkTheme().value) Color(0xFF888888) else Color(0xFF666666)
    val TextSecondary: Color get() = AppColors.textSecondary()
    val Purple: Color get() = AppColors.Accent
}

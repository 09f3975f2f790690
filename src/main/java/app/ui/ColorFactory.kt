/*
 * Checkbox colour lookups through ComposableCalls, plus ARGB-to-packed colour conversion.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** material3 CheckboxDefaults.colors, and packed colours. */
object ColorFactory {
    /**
     * A set default bit 0 or 1 passes Color.Unspecified for that colour.
     */
    fun checkboxColors(checkedColor: Long, uncheckedColor: Long, composer: Composer, default: Int) =
        ComposableCalls.checkboxColors(checkedColor, uncheckedColor, composer, default)

    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}

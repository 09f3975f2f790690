package app.ui

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ColorFactory {
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun checkboxColors(checked: Long, unchecked: Long, composer: Any, changed: Int): CheckboxColors {
        val content: @Composable () -> CheckboxColors = {
            CheckboxDefaults.colors(checkedColor = Color(checked.toULong()), uncheckedColor = Color(unchecked.toULong()))
        }
        return (content as (Composer, Int) -> CheckboxColors)(composer as Composer, 0)
    }
}

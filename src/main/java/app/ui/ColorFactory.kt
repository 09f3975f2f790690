package app.ui

import androidx.compose.runtime.Composer

/** material3 CheckboxDefaults.colors. */
object ColorFactory {
    fun checkboxColors(checkedColor: Long, uncheckedColor: Long, composer: Composer, default: Int) =
        ComposableCalls.checkboxColors(checkedColor, uncheckedColor, composer, default)
}

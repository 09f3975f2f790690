package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 Checkbox; R8 kept one int, the changed flags, and dropped the constant default mask. */
object CheckboxView {
    fun render(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
        colors: CheckboxColors?, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int,
    ) = ComposableCalls.checkbox(
        checked, onCheckedChange, modifier, enabled, colors, interactionSource, composer, 0b101100,
    )
}

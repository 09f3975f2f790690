/*
 * Forwards a dropdown menu item's arguments unchanged to ComposableCalls.dropdownMenuItem, apart
 * from the changed flags.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 DropdownMenuItem; R8 kept one int, the changed flags: all after onClick are defaults. */
object MenuItems {
    /**
     * The caller's changed flags are dropped: the fixed value 0b111111100 is passed in their
     * place, whatever the caller gives.
     */
    fun dropdownItem(
        text: Any, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: MenuItemColors?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int,
    ) = ComposableCalls.dropdownMenuItem(
        text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource,
        composer, 0b111111100,
    )
}

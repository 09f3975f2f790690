/*
 * Composes a menu row's three slots in order, inside one ComposableCalls.call on the given
 * composer. Each slot sits under its own LocalContentColor, so icons and text drawn inside pick up
 * the enabled or disabled colour without being passed it. The icon slots are composed only when
 * present; the text slot is always composed.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A menu row's content: the leading icon, the text taking the remaining width, the trailing icon,
 * each in its colour from [colors] for [enabled].
 */
class MenuItemContentLambda(
    val leadingIcon: Function2<Any?, Any?, Any?>?,
    val colors: MenuItemColors,
    val enabled: Boolean,
    val changed: Int,
    val trailingIcon: Function2<Any?, Any?, Any?>?,
    val text: ComposableBlock,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val c = composer as Composer
        // Uses the same skip test as the menu content: masked flags of 2 with a skipping composer
        // end the group unchanged and return at once.
        if (((flags as Int) and 11) == 2 && c.skipping) {
            c.skipToGroupEnd()
            return Unit
        }
        ComposableCalls.call(c) {
            if (leadingIcon != null) {
                // The enabled flag picks between the colour set's normal and disabled entries:
                // false gives disabledLeadingIconColor.
                val color = if (enabled) colors.leadingIconColor else colors.disabledLeadingIconColor
                CompositionLocalProvider(LocalContentColor provides color) {
                    // The box keeps the slot at least 24 dp wide even when the icon is narrower.
                    Box(Modifier.defaultMinSize(minWidth = 24.dp)) { leadingIcon.invoke(currentComposer, 0) }
                }
            }
            val textColor = if (enabled) colors.textColor else colors.disabledTextColor
            CompositionLocalProvider(LocalContentColor provides textColor) {
                // Only the text box carries a weight (1f); the icon boxes carry none.
                val weighted = ComposeRuntimeAccess.weight(Modifier, 1f)
                // The itemSpacing gap is added only on a side that has an icon. With a leading
                // icon and no trailing one, start is itemSpacing dp and end is 0 dp.
                Box(
                    weighted.padding(
                        start = if (leadingIcon != null) itemSpacing.dp else 0.dp,
                        end = if (trailingIcon != null) itemSpacing.dp else 0.dp,
                    ),
                ) { text(currentComposer, 0) }
            }
            // This mirrors the leading slot, with trailing colours and the same 24 dp minimum
            // width.
            if (trailingIcon != null) {
                val color = if (enabled) colors.trailingIconColor else colors.disabledTrailingIconColor
                CompositionLocalProvider(LocalContentColor provides color) {
                    Box(Modifier.defaultMinSize(minWidth = 24.dp)) { trailingIcon.invoke(currentComposer, 0) }
                }
            }
        }
        return Unit
    }
}

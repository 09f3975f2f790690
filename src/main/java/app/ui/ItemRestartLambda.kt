/*
 * Holds every argument of one TextMenuButton call so that the runtime can recompose it with those
 * same arguments.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Recomposes TextMenuButton with the arguments it was given. */
class ItemRestartLambda(
    val text: ComposableBlock,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val leadingIcon: Function2<Any?, Any?, Any?>?,
    val trailingIcon: Function2<Any?, Any?, Any?>?,
    val enabled: Boolean,
    val colors: MenuItemColors,
    val contentPadding: PaddingValues,
    val interactionSource: MutableInteractionSource,
    val changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // Setting bit 1 of the changed flags tells the Compose runtime to run this call rather
        // than skip it. The flags argument is not read.
        TextMenuButton(
            text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource,
            composer as Composer, ComposeRuntimeAccess.updateChangedFlags(changed or 1),
        )
        return Unit
    }
}

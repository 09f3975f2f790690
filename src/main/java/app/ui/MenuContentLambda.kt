/*
 * Composes a menu's items inside one column, on the composer passed in as the first argument, and
 * returns Unit because the function type is untyped.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The menu surface's content: a column padded by the menu's vertical padding, as wide as its widest item. */
class MenuContentLambda(
    val modifier: Modifier?,
    val content: ComposableBlock,
    val changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val c = composer as Composer
        // Compose's changed bits masked with 11 equal 2 when the inputs are known to be unchanged.
        // For example, flags 2 with a skipping composer skip the group, while flags 0 recompose
        // it.
        if (((flags as Int) and 11) == 2 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            ComposableCalls.call(c) {
                // IntrinsicSize.Max sizes the column to its children's largest intrinsic width, so
                // every item row gets the widest item's width.
                Column((modifier ?: Modifier).padding(vertical = menuVerticalPadding.dp).width(IntrinsicSize.Max)) {
                    // Passing 0 as the changed flags makes the content treat its inputs as not
                    // known to be unchanged.
                    content(currentComposer, 0)
                }
            }
        }
        return Unit
    }
}

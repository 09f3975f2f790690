/*
 * Bundles a composable lambda with eight stored arguments and a change mask, so it can be handed
 * around as a (Composer, Int) function that replays the content with them.
 */
package app.ui

import androidx.compose.runtime.internal.ComposableLambda

class ComposeContentLambda(
    val content: ComposableLambda,
    val title: Any?,
    val subtitle: Any?,
    val icon: Any?,
    val trailing: Any?,
    val onClick: Any?,
    val enabled: Any?,
    val colors: Any?,
    val shape: Any?,
    val changed: Int,
) : (Composer, Int) -> Unit {

    // Re-runs the content with the stored arguments and refreshed change flags.
    override fun invoke(nc: Composer, i: Int) {
        content.invoke(title, subtitle, icon, trailing, onClick, enabled, colors, shape, nc, updateChangedFlags(changed) or 1)
    }

}

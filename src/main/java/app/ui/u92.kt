/*
 * Hands animated visibility, the about and tools screens and a rectangle shape to their callees,
 * using the caller's explicit composer.
 */
package app.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** animation AnimatedVisibility; R8 kept one int, the changed flags. */
object u92 {
    /**
     * changed is accepted but not passed on, and content stays untyped for ComposableCalls.
     */
    fun b(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
        content: Any, composer: Composer, changed: Int,
    ) = ComposableCalls.animatedVisibility(visible, modifier, enter, exit, label, content, composer)

    /**
     * onClose is wrapped in a new lambda so the screen gets a typed () -> Unit.
     */
    fun AboutScreen(onClose: Function0<*>, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { com.solrabex.ui.screens.AboutScreen { onClose() } }

    /**
     * Same wrapping as AboutScreen, with vm passed through unchanged.
     */
    fun ToolsScreen(vm: com.solrabex.viewmodel.MainViewModel, onClose: Function0<*>, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { com.solrabex.ui.screens.ToolsScreen(vm) { onClose() } }

    /**
     * A plain rectangle shape kept as a shared field.
     */
    @JvmField val h: Shape = RectangleShape
}

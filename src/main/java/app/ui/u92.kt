package app.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** animation AnimatedVisibility; R8 kept one int, the changed flags. */
object u92 {
    fun b(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
        content: Any, composer: Composer, changed: Int,
    ) = ComposableCalls.animatedVisibility(visible, modifier, enter, exit, label, content, composer)

    @JvmField val h: Shape = RectangleShape
}

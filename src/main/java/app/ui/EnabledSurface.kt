package app.ui

import androidx.compose.material3.CardColors
import androidx.compose.material3.Surface
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

// A surface in the colours that [CardColors] gives for enabled or disabled, around its content; the
// restart lambda ComposeCallLambda calls it again.
object EnabledSurface {
    @JvmStatic
    fun content(modifier: Modifier, colors: CardColors, enabled: Boolean, content: ComposableLambda, composer: Composer, changed: Int, default: Int) =
        ComposableCalls.call(composer) {
            Surface(modifier, color = if (enabled) colors.containerColor else colors.disabledContainerColor,
                contentColor = if (enabled) colors.contentColor else colors.disabledContentColor) {
                content.invoke(currentComposer, 0)
            }
        }
}

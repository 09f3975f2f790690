package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

/** foundation-layout Spacer; R8 put the composer first and dropped the changed flags. */
object SpacerComposable {
    fun spacer(composer: Composer, modifier: Modifier) = ComposableCalls.spacer(composer, modifier)

    /** [style] with every unset part given its default for [direction]. */
    @JvmStatic fun resolveStyle(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)
}

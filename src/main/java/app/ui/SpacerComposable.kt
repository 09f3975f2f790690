package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** foundation-layout Spacer; R8 put the composer first and dropped the changed flags. */
object SpacerComposable {
    fun spacer(composer: Composer, modifier: Modifier) = ComposableCalls.spacer(composer, modifier)
}

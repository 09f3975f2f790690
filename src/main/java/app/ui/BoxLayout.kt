package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** foundation-layout Box without content. */
object BoxLayout {
    fun box(modifier: Modifier, composer: Composer, changed: Int) = ComposableCalls.box(modifier, composer)
}

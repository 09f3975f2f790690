package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 HorizontalDivider. */
object UiSupport {
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        ComposableCalls.horizontalDivider(modifier, thickness, color, composer, default)
}

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 Icon, as decompiled bodies call it with an explicit composer. */
object IconComposables {
    fun icon(
        image: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int,
        default: Int,
    ) =
        ComposableCalls.icon(image, contentDescription, modifier, tint, composer, changed, default)
}

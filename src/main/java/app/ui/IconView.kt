/*
 * Forwards to ComposableCalls.icon with every argument unchanged, under two method names.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 Icon, as decompiled bodies call it with an explicit composer. */
object IconView {
    /**
     * modifier may be null and tint arrives as a raw Long; neither is converted here, so
     * ComposableCalls.icon decides how they are handled.
     */
    fun render(
        image: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int,
        default: Int,
    ) =
        ComposableCalls.icon(image, contentDescription, modifier, tint, composer, changed, default)

    fun show(
        image: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int,
        default: Int,
    ) =
        ComposableCalls.icon(image, contentDescription, modifier, tint, composer, changed, default)
}

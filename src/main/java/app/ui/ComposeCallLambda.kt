package app.ui

import androidx.compose.material3.CardColors
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * Recomposition lambda that calls [EnabledSurface.content] again with the captured arguments, the
 * captured [changed] flags with the low bit set, and the unchanged [changedForDefault] flags.
 *
 * @param tabState First argument forwarded to [EnabledSurface.content].
 * @param colors Second argument forwarded to [EnabledSurface.content].
 * @param enabled Flag forwarded to [EnabledSurface.content].
 * @param modifier Content lambda forwarded to [EnabledSurface.content].
 * @param changed The captured changed bitmask.
 * @param changedForDefault The captured default-changed bitmask, forwarded as-is.
 */
class ComposeCallLambda(
    val tabState: Modifier,
    val colors: CardColors,
    val enabled: Boolean,
    val modifier: ComposableLambda,
    val changed: Int,
    val changedForDefault: Int
) : Function2<Composer, Int, Unit> {
    /**
     * @param composer The composer passed on to [EnabledSurface.content].
     * @param updated The incoming bitmask; it is not used.
     */
    override fun invoke(composer: Composer, updated: Int): Unit {
        // The low bit is always set on the captured flags, and the incoming updated mask is
        // ignored, so every call passes the same flags.
        val flags = ComposeUtils.updateChangedFlags(changed or 1)
        // changedForDefault is passed through unaltered from capture.
        EnabledSurface.content(tabState, colors, enabled, modifier, composer, flags, changedForDefault)
        return Unit
    }
}

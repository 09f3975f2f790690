package app.ui

import androidx.compose.runtime.internal.ComposableLambda

/**
 * Recomposition lambda that calls [FadeSpec.content] again with the captured arguments, the
 * captured [changed] flags with the low bit set, and the unchanged [changedForDefault] flags.
 *
 * @param tabState First argument forwarded to [FadeSpec.content].
 * @param colors Second argument forwarded to [FadeSpec.content].
 * @param enabled Flag forwarded to [FadeSpec.content].
 * @param modifier Content lambda forwarded to [FadeSpec.content].
 * @param changed The captured changed bitmask.
 * @param changedForDefault The captured default-changed bitmask, forwarded as-is.
 */
class ComposeCallLambda(
    val tabState: Modifier2,
    val colors: ColorSet,
    val enabled: Boolean,
    val modifier: ComposableLambda,
    val changed: Int,
    val changedForDefault: Int
) : Function2<Composer, Int, Unit> {
    /**
     * @param composer The composer passed on to [FadeSpec.content].
     * @param updated The incoming bitmask; it is not used.
     */
    override fun invoke(composer: Composer, updated: Int): Unit {
        // The low bit is always set on the captured flags, and the incoming updated mask is
        // ignored, so every call passes the same flags.
        val flags = ComposeUtils.updateChangedFlags(changed or 1)
        // changedForDefault is passed through unaltered from capture.
        FadeSpec.content(tabState, colors, enabled, modifier, composer, flags, changedForDefault)
        return Unit
    }
}

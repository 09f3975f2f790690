/*
 * Function object that reruns one of two composition functions with its captured arguments: kind 0
 * calls ComposeUtils.composeFirst, any other kind calls composeSecond. The given composer is
 * passed through, and the Int argument is ignored.
 */
package app.ui

class RecompositionLambda(
    val owner: ContentOwner,
    val header: Function2<Composer, Int, Unit>,
    val footer: Function2<Composer, Int, Unit>,
    val state: ContentState,
    val value1: Long,
    val value2: Long,
    val changed: Int,
    val kind: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(both: Composer?, other: Int) {
        when (kind) {
            0 -> {
                // Bit 0 of the captured changed flags is forced on before
                // ChangedFlags.updateChangedFlags; for example, changed 6 becomes 7.
                ComposeUtils.composeFirst(
                    owner,
                    header,
                    footer,
                    state,
                    value1,
                    value2,
                    both,
                    ChangedFlags.updateChangedFlags(changed or 1)
                )
            }

            else -> {
                ComposeUtils.composeSecond(
                    owner,
                    header,
                    footer,
                    state,
                    value1,
                    value2,
                    both,
                    ChangedFlags.updateChangedFlags(changed or 1)
                )
            }
        }
    }
}

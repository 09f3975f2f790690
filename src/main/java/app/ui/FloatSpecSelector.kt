package app.ui

object FloatSpecSelector : (TransitionSegment, Composer, Int) -> Any {
    override fun invoke(
        sl: TransitionSegment,
        composer: Composer,
        changed: Int,
    ): Any {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceGroup(1373301606)
        // Leaving Off tweens over 100 ms, entering Off snaps after a 100 ms delay, anything else
        // springs.
        val spec: Any = if (sl.initialState == ToggleableState.Off) {
            tween(100)
        } else if (sl.targetState == ToggleableState.Off) {
            SnapSpec(100)
        } else {
            spring()
        }
        composerImpl.end(false)
        return spec
    }
}

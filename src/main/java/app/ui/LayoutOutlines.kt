package app.ui

object LayoutOutlines {
    /** The body of `Updater.set(compositeKeyHash, SetCompositeKeyHash)` whose test stands at the call site. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun updateKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }

    @JvmStatic
    fun skippableUpdater(composer: Composer, name: String, updaterComposer: Composer): SkippableUpdater<Any?> =
        SkippableUpdater(updaterComposer)

    /** Runs the modifier [materializer] on the new node, then opens the layout's content group [key]. */
    @JvmStatic
    fun materialize(changed: Int, materializer: Function3<*, *, *, Unit>, updater: Any?, composer: Composer, key: Int) {
        ComposeRuntimeAccess.materialize(materializer, updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}

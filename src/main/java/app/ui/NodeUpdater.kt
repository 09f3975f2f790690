package app.ui

object NodeUpdater {
    /** `Updater.set`: applies [setter] to the node when inserting or when [value] changed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun set(value: Any?, setter: Function2<*, *, Unit>, composer: Composer) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter as Any?.(Any?) -> Unit)
        }
    }

    /** `Updater.set` under the friend card's name for it: its row, box and column set their measure policy and locals. */
    @JvmStatic
    fun update(value: Any?, setter: Function2<*, *, Unit>, composer: Composer) = set(value, setter, composer)
}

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

    /** `Updater.update`: as [set], but a new node is left to its factory. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun update(value: Any?, setter: Function2<*, *, Unit>, composer: Composer) {
        val inserting = composer.inserting
        if (inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            if (!inserting) composer.apply(value, setter as Any?.(Any?) -> Unit)
        }
    }
}

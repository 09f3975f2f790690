/*
 * Three static calls that pass their arguments unchanged to LayoutOutlines, for key hash updates,
 * skippable updaters and materialization. Each returns whatever LayoutOutlines returns.
 */
package app.ui

object ComposeNodes {
    @JvmStatic
    fun updateKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
        LayoutOutlines.updateKeyHash(keyHash, composer, value, setter)

    @JvmStatic
    fun skippableUpdater(composer: Composer, name: String, updaterComposer: Composer): SkippableUpdater<Any?> =
        LayoutOutlines.skippableUpdater(composer, name, updaterComposer)

    @JvmStatic
    fun materialize(changed: Int, materializer: Function3<*, *, *, Unit>, updater: Any?, composer: Composer, key: Int) =
        LayoutOutlines.materialize(changed, materializer, updater, composer, key)
}

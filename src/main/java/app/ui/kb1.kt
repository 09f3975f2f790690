/*
 * Static forwarders to LayoutOutlines for modifier materialization, skippable updaters and
 * composite key hashes.
 */
package app.ui

object kb1 {
    /**
     * Arguments pass through in the order received, key last.
     */
    @JvmStatic
    fun A(changed: Int, materializer: Function3<*, *, *, Unit>, updater: Any?, composer: Composer, key: Int) =
        LayoutOutlines.materialize(changed, materializer, updater, composer, key)

    @JvmStatic
    fun x(composer: Composer, name: String, updaterComposer: Composer): SkippableUpdater<Any?> =
        LayoutOutlines.skippableUpdater(composer, name, updaterComposer)

    @JvmStatic
    fun B(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
        LayoutOutlines.updateKeyHash(keyHash, composer, value, setter)
}

/*
 * Collects a shared lock object, a throwing stub for unsupported collection operations, a
 * semantics check for enabled nodes, and more aliases that call straight through to
 * LayoutOutlines. The aliases within each group behave identically.
 */
package app.ui

object ComposeHelpers {
    /** The lock under which the fragments read a state map's record. */
    @JvmField val sync = Any()

    /** Throws: the collection does not support the operation. */
    @JvmStatic fun unsupported(): Nothing = throw UnsupportedOperationException()

    @JvmStatic
    fun applyKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
        LayoutOutlines.updateKeyHash(keyHash, composer, value, setter)

    @JvmStatic
    fun updateKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
        LayoutOutlines.updateKeyHash(keyHash, composer, value, setter)

    @JvmStatic
    fun wrapComposer(composer: Composer, name: String, updaterComposer: Composer): SkippableUpdater<Any?> =
        LayoutOutlines.skippableUpdater(composer, name, updaterComposer)

    @JvmStatic
    fun skippable(composer: Composer, name: String, updaterComposer: Composer): SkippableUpdater<Any?> =
        LayoutOutlines.skippableUpdater(composer, name, updaterComposer)

    @JvmStatic
    fun skippableUpdater(composer: Composer, name: String, updaterComposer: Composer): SkippableUpdater<Any?> =
        LayoutOutlines.skippableUpdater(composer, name, updaterComposer)

    @JvmStatic
    fun startContent(changed: Int, materializer: Function3<*, *, *, Unit>, updater: Any?, composer: Composer, key: Int) =
        LayoutOutlines.materialize(changed, materializer, updater, composer, key)

    @JvmStatic
    fun invokeContent(changed: Int, materializer: Function3<*, *, *, Unit>, updater: Any?, composer: Composer, key: Int) =
        LayoutOutlines.materialize(changed, materializer, updater, composer, key)

    /** Whether [node] is enabled: its semantics do not mark it disabled. */
    @JvmStatic
    fun isEnabled(node: androidx.compose.ui.semantics.SemanticsNode): Boolean =
        !node.config.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled)
}

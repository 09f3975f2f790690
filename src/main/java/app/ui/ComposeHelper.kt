/*
 * Gives several names to the same few layout-emission steps, each a direct call into
 * LayoutOutlines, and adds two StringBuilder tails for toString text. Paired members such as
 * updateKeyHash and updateCompositeKeyHash, or the three materialize aliases, behave identically,
 * so a call site may use any of them. Builders passed in are changed in place.
 */
package app.ui

object ComposeHelper {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: String?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun updateKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
        LayoutOutlines.updateKeyHash(keyHash, composer, value, setter)

    @JvmStatic
    fun updateCompositeKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
        LayoutOutlines.updateKeyHash(keyHash, composer, value, setter)

    @JvmStatic
    fun updaterOf(composer: Composer, name: String, updaterComposer: Composer): SkippableUpdater<Any?> =
        LayoutOutlines.skippableUpdater(composer, name, updaterComposer)

    @JvmStatic
    fun skippableUpdater(composer: Composer, name: String, updaterComposer: Composer): SkippableUpdater<Any?> =
        LayoutOutlines.skippableUpdater(composer, name, updaterComposer)

    @JvmStatic
    fun invokeContent(changed: Int, materializer: Function3<*, *, *, Unit>, updater: Any?, composer: Composer, key: Int) =
        LayoutOutlines.materialize(changed, materializer, updater, composer, key)

    @JvmStatic
    fun applyModifier(changed: Int, materializer: Function3<*, *, *, Unit>, updater: Any?, composer: Composer, key: Int) =
        LayoutOutlines.materialize(changed, materializer, updater, composer, key)

    @JvmStatic
    fun applyMaterializer(changed: Int, materializer: Function3<*, *, *, Unit>, updater: Any?, composer: Composer, key: Int) =
        LayoutOutlines.materialize(changed, materializer, updater, composer, key)

    /** Appends [value] and [end] to [builder] and returns the text: the tail of a data class's toString. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}

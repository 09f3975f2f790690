/*
 * Gets a skippable updater by delegating to LayoutOutlines with both composers.
 */
package app.ui

object SkippableUpdates {
    @JvmStatic
    fun wrap(composer: Composer, name: String, updaterComposer: Composer): SkippableUpdater<Any?> =
        LayoutOutlines.skippableUpdater(composer, name, updaterComposer)
}

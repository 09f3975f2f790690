/*
 * b does nothing with its composer; a wraps a composer in a SkippableUpdater.
 */
package app.ui

object k13 {
    @JvmStatic
    fun b(composer: Composer) {
    }

    @JvmStatic
    fun a(composer: Composer): SkippableUpdater<Any?> = SkippableUpdater(composer)
}

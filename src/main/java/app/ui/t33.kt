/*
 * Forwards one node property update to NodeUpdater with this composer.
 */
package app.ui

object t33 {
    @JvmStatic
    fun n(value: Any?, setter: Function2<*, *, Unit>, composer: Composer) = NodeUpdater.set(value, setter, composer)
}

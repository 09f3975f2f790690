/*
 * Hands a node property update, with its setter and composer, to NodeUpdater.
 */
package app.ui

object ComposeUiNodeSetterKt {
    @JvmStatic
    fun set(value: Any?, setter: Function2<*, *, Unit>, composer: Composer) = NodeUpdater.set(value, setter, composer)
}

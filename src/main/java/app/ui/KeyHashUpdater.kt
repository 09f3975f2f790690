/*
 * Forwards composite key hash updates to LayoutOutlines.updateKeyHash.
 */
package app.ui

object KeyHashUpdater {
    @JvmStatic
    fun update(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
        LayoutOutlines.updateKeyHash(keyHash, composer, value, setter)
}

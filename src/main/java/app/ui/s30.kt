/*
 * Caches the layout-node constructor and its three node setters once.
 */
package app.ui

object s30 {
    @JvmField val b = ComposeRuntimeAccess.nodeConstructor()
    @JvmField val f = ComposeRuntimeAccess.setMeasurePolicy()
    @JvmField val e = ComposeRuntimeAccess.setCompositionLocals()
    @JvmField val i = ComposeRuntimeAccess.setCompositeKeyHash()

    /**
     * Returns the cached constructor b.
     */
    @JvmStatic
    fun a() = b
}

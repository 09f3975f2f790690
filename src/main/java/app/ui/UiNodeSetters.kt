/*
 * Caches node constructor and setter values from ComposeRuntimeAccess. Three pairs of fields each
 * come from the same accessor under two names.
 */
package app.ui

object UiNodeSetters {
    @JvmField val nodeFactory = ComposeRuntimeAccess.nodeConstructor()
    /**
     * This is a separate call from nodeFactory's, so whether the two fields hold the same instance
     * depends on ComposeRuntimeAccess.
     */
    @JvmField val create = ComposeRuntimeAccess.nodeConstructor()
    @JvmField val setMeasurePolicy = ComposeRuntimeAccess.setMeasurePolicy()
    @JvmField val setLocalMap = ComposeRuntimeAccess.setCompositionLocals()
    @JvmField val setLocals = ComposeRuntimeAccess.setCompositionLocals()
    @JvmField val setKeyHash = ComposeRuntimeAccess.setCompositeKeyHash()
    @JvmField val setCompositeKeyHash = ComposeRuntimeAccess.setCompositeKeyHash()
}

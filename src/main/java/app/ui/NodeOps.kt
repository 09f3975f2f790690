/*
 * Holds the node-building callbacks from ComposeRuntimeAccess, read once at class load.
 * constructor and nodeFactory are each filled by a separate nodeConstructor() call.
 */
package app.ui

object NodeOps {
    @JvmField val constructor = ComposeRuntimeAccess.nodeConstructor()
    @JvmField val nodeFactory = ComposeRuntimeAccess.nodeConstructor()
    @JvmField val setMeasurePolicy = ComposeRuntimeAccess.setMeasurePolicy()
    @JvmField val setLocalMap = ComposeRuntimeAccess.setCompositionLocals()
    @JvmField val setKeyHash = ComposeRuntimeAccess.setCompositeKeyHash()
}

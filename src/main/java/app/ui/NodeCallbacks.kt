/*
 * Holds the node constructor and three node setters, each fetched from ComposeRuntimeAccess once,
 * when the object first loads.
 */
package app.ui

object NodeCallbacks {
    @JvmField val nodeFactory = ComposeRuntimeAccess.nodeConstructor()
    @JvmField val setMeasurePolicy = ComposeRuntimeAccess.setMeasurePolicy()
    @JvmField val setLocalMap = ComposeRuntimeAccess.setCompositionLocals()
    @JvmField val setKeyHash = ComposeRuntimeAccess.setCompositeKeyHash()
}

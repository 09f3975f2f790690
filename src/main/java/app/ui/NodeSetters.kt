/*
 * Holds the node constructor and three setters from ComposeRuntimeAccess, read once at class load.
 * Here the key-hash setter is named setCompositeKeyHash.
 */
package app.ui

object NodeSetters {
    @JvmField val nodeFactory = ComposeRuntimeAccess.nodeConstructor()
    @JvmField val setMeasurePolicy = ComposeRuntimeAccess.setMeasurePolicy()
    @JvmField val setLocalMap = ComposeRuntimeAccess.setCompositionLocals()
    @JvmField val setCompositeKeyHash = ComposeRuntimeAccess.setCompositeKeyHash()
}

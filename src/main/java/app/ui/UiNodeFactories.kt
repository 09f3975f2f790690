/*
 * Caches four values as static fields, each fetched once from ComposeRuntimeAccess when the object
 * initialises: the node constructor, and the setters for measure policy, composition locals and
 * composite key hash.
 */
package app.ui

object UiNodeFactories {
    @JvmField val nodeConstructor = ComposeRuntimeAccess.nodeConstructor()
    @JvmField val setMeasurePolicy = ComposeRuntimeAccess.setMeasurePolicy()
    @JvmField val setLocalMap = ComposeRuntimeAccess.setCompositionLocals()
    @JvmField val setCompositeKeyHash = ComposeRuntimeAccess.setCompositeKeyHash()
}

/*
 * Caches the Compose UI node constructor and node setters as fields, each read through
 * ComposeRuntimeAccess when the object first loads. Every entry appears under two names, and each
 * name is filled by its own call to the same getter.
 */
package app.ui

object ComposeNodeKeys {
    @JvmField val DEFAULT: ComposeNodeKeys = this

    @JvmField val Constructor = ComposeRuntimeAccess.nodeConstructor()
    @JvmField val factory = ComposeRuntimeAccess.nodeConstructor()
    @JvmField val SetMeasurePolicy = ComposeRuntimeAccess.setMeasurePolicy()
    @JvmField val setMeasurePolicy = ComposeRuntimeAccess.setMeasurePolicy()
    @JvmField val SetResolvedCompositionLocals = ComposeRuntimeAccess.setCompositionLocals()
    @JvmField val setLocalMap = ComposeRuntimeAccess.setCompositionLocals()
    @JvmField val SetCompositeKeyHash = ComposeRuntimeAccess.setCompositeKeyHash()
    @JvmField val setKeyHash = ComposeRuntimeAccess.setCompositeKeyHash()
}

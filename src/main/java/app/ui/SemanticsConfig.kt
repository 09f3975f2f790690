package app.ui

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey

private val delegateKeys = java.util.WeakHashMap<PropertyDelegateKey<*>, SemanticsPropertyKey<*>>()

/** Sets [key]'s value: the configuration holds it under the real property key of the same name and merge policy. */
fun <T> SemanticsConfiguration.set(key: PropertyDelegateKey<T>, value: T) {
    @Suppress("UNCHECKED_CAST")
    val real = synchronized(delegateKeys) {
        delegateKeys.getOrPut(key) { SemanticsPropertyKey(key.name, key.mergePolicy) }
    } as SemanticsPropertyKey<T>
    set(real, value)
}

/** Whether the node's semantics take in its descendants'. */
val SemanticsConfiguration.mergesDescendants: Boolean get() = isMergingSemanticsOfDescendants

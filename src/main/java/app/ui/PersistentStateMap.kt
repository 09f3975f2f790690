@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

/** The immutable map that a state map's record holds. */
internal typealias PersistentStateMap<K, V> =
    androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap<K, V>

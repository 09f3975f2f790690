package app.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap

/** A mutable set view (keys, values or entries) of a state map: its size and clearing are the map's. */
abstract class StateMapSet<K, V, E>(@JvmField val map: SnapshotStateMap<K, V>) : MutableSet<E> {
    override val size: Int get() = map.size

    override fun clear() = map.clear()

    override fun isEmpty(): Boolean = map.isEmpty()
}

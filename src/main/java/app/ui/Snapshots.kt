@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.writableRecord

/** The snapshot system's calls on state records. */
internal object Snapshots {
    /** The lock of the global snapshot state. */
    @JvmField val lock: Any = androidx.compose.runtime.snapshots.lock

    /** The record of [record]'s chain that the current snapshot reads. */
    @JvmStatic fun current(record: StateRecord): StateRecord = androidx.compose.runtime.snapshots.current(record)

    /** The snapshot of this thread, else the global one. */
    @JvmStatic fun currentSnapshot(): Snapshot = androidx.compose.runtime.snapshots.currentSnapshot()

    /** The record of [state] that [snapshot] may write, made when it has none. */
    @JvmStatic fun writableRecord(record: StateRecord, state: StateObject, snapshot: Snapshot): StateRecord =
        record.writableRecord(state, snapshot)

    /** Tells [snapshot]'s observers that [state] was written. */
    @JvmStatic fun notifyWrite(snapshot: Snapshot, state: StateObject) =
        androidx.compose.runtime.snapshots.notifyWrite(snapshot, state)
}

/*
 * Snapshot record holding a map reference and a version counter; assign takes both from another
 * record under StateMapSync.lock, while copy keeps only the map and starts version at 0.
 */
package app.ui

class MapSnapshotRecord(map: Map<Any?, Any?>) : SnapshotRecord() {
    var map: Map<Any?, Any?> = map

    var version: Int = 0
        private set

    override fun assign(value: SnapshotRecord) {
        val mapSnapshotRecord = value as MapSnapshotRecord
        synchronized(StateMapSync.lock) {
            this.map = mapSnapshotRecord.map
            this.version = mapSnapshotRecord.version
        }
    }

    override fun copy(): SnapshotRecord = MapSnapshotRecord(map)
}

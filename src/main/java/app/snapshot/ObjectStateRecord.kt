/*
 * Snapshot record that holds one nullable value: assign copies another ObjectStateRecord's value,
 * and create returns a new record that carries the same value.
 */
package app.snapshot

import snapshots.SnapshotRecord
import snapshots.Snapshots

class ObjectStateRecord(
    snapshotId: Long,
    value: Any?,
) : SnapshotRecord(snapshotId) {

    var value: Any? = value

    override fun assign(record: SnapshotRecord) {
        value = (record as ObjectStateRecord).value
    }

    override fun create(snapshotId: Long): SnapshotRecord = ObjectStateRecord(Snapshots.currentSnapshot().id(), value)
}

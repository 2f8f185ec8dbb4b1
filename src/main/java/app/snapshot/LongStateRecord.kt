/*
 * Snapshot record that holds one Long: assign copies another LongStateRecord's value, and create
 * returns a new record with this value and the given id.
 */
package app.snapshot

import snapshots.SnapshotRecord

class LongStateRecord(
    snapshotId: Long,
    value: Long,
) : SnapshotRecord(snapshotId) {

    var value: Long = value

    override fun assign(record: SnapshotRecord) {
        this.value = (record as LongStateRecord).value
    }

    override fun create(snapshotId: Long): SnapshotRecord = LongStateRecord(snapshotId, value)
}

/*
 * Stores the next page key for each saved message, keyed by that message's row id. Deleting the
 * message row also deletes its key row, through CASCADE.
 */
package com.mobile.whitelabel.database.entity.messages

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "remote_keys_messages",
    foreignKeys = [ForeignKey(
        entity = LocalMessage::class,
        parentColumns = ["id"],
        childColumns = ["repoId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class MessageRemoteKeys(
    @PrimaryKey
    @ColumnInfo(index = true)
    val repoId: Long,
    val nextKey: Int?
)

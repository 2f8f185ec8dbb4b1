/*
 * Deletes the message row whose id matches the given entity: createQuery supplies the DELETE
 * statement, and bind puts the entity's id into its only placeholder.
 */
package app.messages2

import androidx.room.EntityDeleteOrUpdateAdapter
import com.mobile.whitelabel.database.entity.messages.LocalMessage
import androidx.sqlite.SQLiteStatement

public class LocalMessageDeleteAdapter() : EntityDeleteOrUpdateAdapter<LocalMessage>() {
    public override fun createQuery(): String = "DELETE FROM `messages` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: LocalMessage) {
        statement.bindLong(1, entity.id)
    }
}

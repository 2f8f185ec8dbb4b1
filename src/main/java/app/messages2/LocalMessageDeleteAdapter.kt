package app.messages2

import app.chat.coroutines.EntityDeleteAdapter
import com.mobile.whitelabel.database.entity.messages.LocalMessage
import sqlite.SQLiteStatement

public class LocalMessageDeleteAdapter() : EntityDeleteAdapter<LocalMessage>() {
    /**
     * Only the id column is matched. The entity's other fields play no part.
     */
    public override fun createQuery(): String = "DELETE FROM `messages` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: LocalMessage) {
        statement.bindLong(1, entity.id)
    }
}

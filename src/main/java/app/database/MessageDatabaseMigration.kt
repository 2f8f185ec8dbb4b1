package app.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import app.util.SqlParcelHelper
import com.mobile.whitelabel.database.AppDataBase_Impl

/**
 * The first hash must stay equal to the identity_hash written into room_master_table below. Any
 * schema change needs the version, both hashes, the CREATE statements and the checks in w updated
 * together.
 */
class MessageDatabaseMigration(val database: AppDataBase_Impl) : RoomOpenDelegate(6, "01d37cd6b2b4dac054a41d949875ac58", "3684b4379a13265eedf2dffb3d3ccb3a") {

    /**
     * Every statement uses IF NOT EXISTS, so running this over existing tables leaves them and
     * their rows untouched.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        SqlParcelHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `message_remote_keys` (`repoId` INTEGER NOT NULL, `nextKey` INTEGER, PRIMARY KEY(`repoId`))")
        // id is the only AUTOINCREMENT key. rootId, remoteId and file_message_id may be null,
        // while threadId and the three flags may not.
        SqlParcelHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rootId` INTEGER, `remoteId` INTEGER, `threadId` INTEGER NOT NULL, `updatedAt` TEXT, `senderName` TEXT, `systemType` TEXT, `body` TEXT, `notice` TEXT, `maintenanceRequest` TEXT, `sender` TEXT, `createdAt` TEXT, `parent` TEXT, `isDeleted` INTEGER NOT NULL, `isUpdated` INTEGER NOT NULL, `hasAttachments` INTEGER NOT NULL, `status` TEXT, `file_id` TEXT, `file_message_id` INTEGER, `file_fileUrl` TEXT, `file_createdAt` TEXT, `file_shortName` TEXT, `file_name` TEXT, `file_ext` TEXT, `file_size` TEXT, `file_sizes` TEXT, `file_token` TEXT, `file_type` INTEGER, `file_isArchived` INTEGER)")
        SqlParcelHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `favorite` (`listing_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`listing_id`))")
        SqlParcelHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `explore_recent` (`listing_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `ribbon_text` TEXT, `ribbon_color` TEXT, `min_bedrooms` INTEGER NOT NULL, `max_bedrooms` INTEGER NOT NULL, `min_square_feet` INTEGER NOT NULL, `max_square_feet` INTEGER NOT NULL, `min_bathrooms` REAL NOT NULL, `max_bathrooms` REAL NOT NULL, `image_url` TEXT, `max_price` REAL NOT NULL, `min_price` REAL NOT NULL, `address_one` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `country` TEXT, PRIMARY KEY(`listing_id`))")
        SqlParcelHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row with this id, overwriting any earlier hash.
        SqlParcelHelper.executeSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01d37cd6b2b4dac054a41d949875ac58')")
    }

    /**
     * room_master_table is not dropped here. Since no table declares foreign keys, the drop order
     * has no effect.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        SqlParcelHelper.executeSql(connection, "DROP TABLE IF EXISTS `message_remote_keys`")
        SqlParcelHelper.executeSql(connection, "DROP TABLE IF EXISTS `messages`")
        SqlParcelHelper.executeSql(connection, "DROP TABLE IF EXISTS `favorite`")
        SqlParcelHelper.executeSql(connection, "DROP TABLE IF EXISTS `explore_recent`")
    }

    override fun onCreate(connection: SQLiteConnection) { }

    override fun onPostMigrate(connection: SQLiteConnection) { }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onOpen(connection: SQLiteConnection) {
        database.initConnection(connection)
    }

    /**
     * Tables are checked in creation order, and the first mismatch returns at once, so later
     * tables go unchecked. The failure text names the table, its entity class, and the expected
     * and found descriptions.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columnsMessageRemoteKeys = mutableMapOf<String, TableInfo.Column>()
        // Each entry mirrors the CREATE statement. The first argument is 1 only for the primary
        // key column, and the last is true exactly where the column is NOT NULL.
        columnsMessageRemoteKeys["repoId"] = TableInfo.Column("repoId", "INTEGER", true, 1, null, 1)
        columnsMessageRemoteKeys["nextKey"] = TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1)
        // No foreign keys or indices are expected; the CREATE statement declares none.
        val foreignKeysMessageRemoteKeys = mutableSetOf<Nothing>()
        val indicesMessageRemoteKeys = mutableSetOf<Nothing>()
        val infoMessageRemoteKeys = TableInfo("message_remote_keys", columnsMessageRemoteKeys, foreignKeysMessageRemoteKeys, indicesMessageRemoteKeys)
        val existingMessageRemoteKeys = TableInfo.read(connection, "message_remote_keys")
        if (!infoMessageRemoteKeys.equals(existingMessageRemoteKeys)) {
            return RoomOpenDelegate.ValidationResult(false, "message_remote_keys(com.mobile.whitelabel.database.entity.messages.MessageRemoteKeys).\n" + " Expected:\n" + infoMessageRemoteKeys + "\n" + " Found:\n" + existingMessageRemoteKeys)
        }
        val columnsMessages = mutableMapOf<String, TableInfo.Column>()
        // Only id carries 1 as its first argument, matching its single-column primary key.
        columnsMessages["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        columnsMessages["rootId"] = TableInfo.Column("rootId", "INTEGER", false, 0, null, 1)
        columnsMessages["remoteId"] = TableInfo.Column("remoteId", "INTEGER", false, 0, null, 1)
        columnsMessages["threadId"] = TableInfo.Column("threadId", "INTEGER", true, 0, null, 1)
        columnsMessages["updatedAt"] = TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1)
        columnsMessages["senderName"] = TableInfo.Column("senderName", "TEXT", false, 0, null, 1)
        columnsMessages["systemType"] = TableInfo.Column("systemType", "TEXT", false, 0, null, 1)
        columnsMessages["body"] = TableInfo.Column("body", "TEXT", false, 0, null, 1)
        columnsMessages["notice"] = TableInfo.Column("notice", "TEXT", false, 0, null, 1)
        columnsMessages["maintenanceRequest"] = TableInfo.Column("maintenanceRequest", "TEXT", false, 0, null, 1)
        columnsMessages["sender"] = TableInfo.Column("sender", "TEXT", false, 0, null, 1)
        columnsMessages["createdAt"] = TableInfo.Column("createdAt", "TEXT", false, 0, null, 1)
        columnsMessages["parent"] = TableInfo.Column("parent", "TEXT", false, 0, null, 1)
        columnsMessages["isDeleted"] = TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1)
        columnsMessages["isUpdated"] = TableInfo.Column("isUpdated", "INTEGER", true, 0, null, 1)
        columnsMessages["hasAttachments"] = TableInfo.Column("hasAttachments", "INTEGER", true, 0, null, 1)
        columnsMessages["status"] = TableInfo.Column("status", "TEXT", false, 0, null, 1)
        columnsMessages["file_id"] = TableInfo.Column("file_id", "TEXT", false, 0, null, 1)
        columnsMessages["file_message_id"] = TableInfo.Column("file_message_id", "INTEGER", false, 0, null, 1)
        columnsMessages["file_fileUrl"] = TableInfo.Column("file_fileUrl", "TEXT", false, 0, null, 1)
        columnsMessages["file_createdAt"] = TableInfo.Column("file_createdAt", "TEXT", false, 0, null, 1)
        columnsMessages["file_shortName"] = TableInfo.Column("file_shortName", "TEXT", false, 0, null, 1)
        columnsMessages["file_name"] = TableInfo.Column("file_name", "TEXT", false, 0, null, 1)
        columnsMessages["file_ext"] = TableInfo.Column("file_ext", "TEXT", false, 0, null, 1)
        columnsMessages["file_size"] = TableInfo.Column("file_size", "TEXT", false, 0, null, 1)
        columnsMessages["file_sizes"] = TableInfo.Column("file_sizes", "TEXT", false, 0, null, 1)
        columnsMessages["file_token"] = TableInfo.Column("file_token", "TEXT", false, 0, null, 1)
        columnsMessages["file_type"] = TableInfo.Column("file_type", "INTEGER", false, 0, null, 1)
        columnsMessages["file_isArchived"] = TableInfo.Column("file_isArchived", "INTEGER", false, 0, null, 1)
        val foreignKeysMessages = mutableSetOf<Nothing>()
        val indicesMessages = mutableSetOf<Nothing>()
        val infoMessages = TableInfo("messages", columnsMessages, foreignKeysMessages, indicesMessages)
        val existingMessages = TableInfo.read(connection, "messages")
        if (!infoMessages.equals(existingMessages)) {
            return RoomOpenDelegate.ValidationResult(false, "messages(com.mobile.whitelabel.database.entity.messages.LocalMessage).\n Expected:\n"+ infoMessages+ "\n Found:\n"+ existingMessages)
        }
        val columnsFavorite = mutableMapOf<String, TableInfo.Column>()
        // listing_id, not id, is the primary key, so a second row with the same listing_id is a
        // key conflict.
        columnsFavorite["listing_id"] = TableInfo.Column("listing_id", "INTEGER", true, 1, null, 1)
        columnsFavorite["id"] = TableInfo.Column("id", "INTEGER", true, 0, null, 1)
        val foreignKeysFavorite = mutableSetOf<Nothing>()
        val indicesFavorite = mutableSetOf<Nothing>()
        val infoFavorite = TableInfo("favorite", columnsFavorite, foreignKeysFavorite, indicesFavorite)
        val existingFavorite = TableInfo.read(connection, "favorite")
        if (!infoFavorite.equals(existingFavorite)) {
            return RoomOpenDelegate.ValidationResult(false, "favorite(com.mobile.whitelabel.database.entity.Favorite).\n Expected:\n"+ infoFavorite+ "\n Found:\n"+ existingFavorite)
        }
        val columnsExploreRecent = mutableMapOf<String, TableInfo.Column>()
        // The bedroom, square-foot, bathroom and price bounds are all NOT NULL, so each must stay
        // true here to match the CREATE statement.
        columnsExploreRecent["listing_id"] = TableInfo.Column("listing_id", "INTEGER", true, 1, null, 1)
        columnsExploreRecent["date"] = TableInfo.Column("date", "INTEGER", true, 0, null, 1)
        columnsExploreRecent["ribbon_text"] = TableInfo.Column("ribbon_text", "TEXT", false, 0, null, 1)
        columnsExploreRecent["ribbon_color"] = TableInfo.Column("ribbon_color", "TEXT", false, 0, null, 1)
        columnsExploreRecent["min_bedrooms"] = TableInfo.Column("min_bedrooms", "INTEGER", true, 0, null, 1)
        columnsExploreRecent["max_bedrooms"] = TableInfo.Column("max_bedrooms", "INTEGER", true, 0, null, 1)
        columnsExploreRecent["min_square_feet"] = TableInfo.Column("min_square_feet", "INTEGER", true, 0, null, 1)
        columnsExploreRecent["max_square_feet"] = TableInfo.Column("max_square_feet", "INTEGER", true, 0, null, 1)
        columnsExploreRecent["min_bathrooms"] = TableInfo.Column("min_bathrooms", "REAL", true, 0, null, 1)
        columnsExploreRecent["max_bathrooms"] = TableInfo.Column("max_bathrooms", "REAL", true, 0, null, 1)
        columnsExploreRecent["image_url"] = TableInfo.Column("image_url", "TEXT", false, 0, null, 1)
        columnsExploreRecent["max_price"] = TableInfo.Column("max_price", "REAL", true, 0, null, 1)
        columnsExploreRecent["min_price"] = TableInfo.Column("min_price", "REAL", true, 0, null, 1)
        columnsExploreRecent["address_one"] = TableInfo.Column("address_one", "TEXT", false, 0, null, 1)
        columnsExploreRecent["city"] = TableInfo.Column("city", "TEXT", false, 0, null, 1)
        columnsExploreRecent["state"] = TableInfo.Column("state", "TEXT", false, 0, null, 1)
        columnsExploreRecent["zip"] = TableInfo.Column("zip", "TEXT", false, 0, null, 1)
        columnsExploreRecent["country"] = TableInfo.Column("country", "TEXT", false, 0, null, 1)
        val foreignKeysExploreRecent = mutableSetOf<Nothing>()
        val indicesExploreRecent = mutableSetOf<Nothing>()
        val infoExploreRecent = TableInfo("explore_recent", columnsExploreRecent, foreignKeysExploreRecent, indicesExploreRecent)
        val existingExploreRecent = TableInfo.read(connection, "explore_recent")
        if (!infoExploreRecent.equals(existingExploreRecent)) {
            return RoomOpenDelegate.ValidationResult(false, "explore_recent(com.mobile.whitelabel.database.entity.RecentlyViewed).\n Expected:\n"+ infoExploreRecent+"\n Found:\n"+ existingExploreRecent)
        }
        // Reached only when all four tables matched their expected descriptions.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}

/*
 * Describes to Room a version 6 database with four tables, and creates, drops and checks them.
 * Room runs createAllTables on a new file, which writes the first constructor hash into
 * room_master_table so later opens can compare it. dropAllTables removes the four tables when Room
 * rebuilds the schema. Before migrations, onPreMigrate drops FTS sync triggers. After them,
 * onValidateSchema compares each table as read from the connection against an expected
 * description. onOpen hands every opened connection to the database object.
 */
package app.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import app.util.SqlParcelHelper
import com.mobile.whitelabel.database.AppDataBase_Impl

/**
 * The first hash must stay equal to the identity_hash written into room_master_table below. Any
 * schema change needs the version, both hashes, the CREATE statements and the checks in onValidateSchema updated
 * together.
 */
class MessageDatabaseMigration(val database: AppDataBase_Impl) : RoomOpenDelegate(6, "01d37cd6b2b4dac054a41d949875ac58", "3674a2f454b63f8140cba1fbf8f27b7d") {

    /**
     * Creates the tables on a new database. IF NOT EXISTS makes a repeated run harmless. Each
     * column's name, type, NOT NULL flag and primary key here must agree with the matching
     * column(...) call in onValidateSchema, or validation fails after the next migration.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        SqlParcelHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `message_remote_keys` (`repoId` INTEGER NOT NULL, `nextKey` INTEGER, PRIMARY KEY(`repoId`))")
        // All file_ columns are nullable, so a row can leave every one of them NULL while the NOT
        // NULL flags isDeleted, isUpdated and hasAttachments must always hold a value.
        SqlParcelHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rootId` INTEGER, `remoteId` INTEGER, `threadId` INTEGER NOT NULL, `updatedAt` TEXT, `senderName` TEXT, `systemType` TEXT, `body` TEXT, `notice` TEXT, `maintenanceRequest` TEXT, `sender` TEXT, `createdAt` TEXT, `parent` TEXT, `isDeleted` INTEGER NOT NULL, `isUpdated` INTEGER NOT NULL, `hasAttachments` INTEGER NOT NULL, `status` TEXT, `file_id` TEXT, `file_message_id` INTEGER, `file_fileUrl` TEXT, `file_createdAt` TEXT, `file_shortName` TEXT, `file_name` TEXT, `file_ext` TEXT, `file_size` TEXT, `file_sizes` TEXT, `file_token` TEXT, `file_type` INTEGER, `file_isArchived` INTEGER)")
        SqlParcelHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `favorite` (`listing_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`listing_id`))")
        SqlParcelHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS `explore_recent` (`listing_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `ribbon_text` TEXT, `ribbon_color` TEXT, `min_bedrooms` INTEGER NOT NULL, `max_bedrooms` INTEGER NOT NULL, `min_square_feet` INTEGER NOT NULL, `max_square_feet` INTEGER NOT NULL, `min_bathrooms` REAL NOT NULL, `max_bathrooms` REAL NOT NULL, `image_url` TEXT, `max_price` REAL NOT NULL, `min_price` REAL NOT NULL, `address_one` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `country` TEXT, PRIMARY KEY(`listing_id`))")
        // Room's bookkeeping table. Because its id is 42 and the write is INSERT OR REPLACE, the
        // table keeps one row, and each run of createAllTables overwrites its hash.
        SqlParcelHelper.executeSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        SqlParcelHelper.executeSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01d37cd6b2b4dac054a41d949875ac58')")
    }

    /**
     * Drops only the four data tables. room_master_table stays, and the next createAllTables
     * replaces its row.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        SqlParcelHelper.executeSql(connection, "DROP TABLE IF EXISTS `message_remote_keys`")
        SqlParcelHelper.executeSql(connection, "DROP TABLE IF EXISTS `messages`")
        SqlParcelHelper.executeSql(connection, "DROP TABLE IF EXISTS `favorite`")
        SqlParcelHelper.executeSql(connection, "DROP TABLE IF EXISTS `explore_recent`")
    }

    /**
     * Room calls this after the tables are first created. No extra setup is needed here.
     */
    override fun onCreate(connection: SQLiteConnection) { }

    /**
     * Nothing has to run after a migration finishes.
     */
    override fun onPostMigrate(connection: SQLiteConnection) { }

    /**
     * Removes FTS sync triggers before migration SQL runs. None of the tables created above is an
     * FTS table.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        ConnectionPreparer.prepareConnection(connection)
    }

    /**
     * Every opened connection goes through the database's initConnection so it is set up the same
     * way.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.initConnection(connection)
    }

    /**
     * Checks the tables in a fixed order and returns at the first mismatch. The failure message
     * names the table and its entity class, then prints the expected and found descriptions. Later
     * tables are not checked after a failure. The result is valid only when all four tables match.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columnsMessageRemoteKeys = mutableMapOf<String, TableInfo.Column>()
        // Arguments are primary-key position, name, origin, type, default and not-null. repoId is
        // at key position 1, matching PRIMARY KEY(`repoId`), while nextKey uses 0 because it is
        // not part of the key and is nullable (false).
        columnsMessageRemoteKeys["repoId"] = column(1, "repoId", 1, "INTEGER", null, true)
        columnsMessageRemoteKeys["nextKey"] = column(0, "nextKey", 1, "INTEGER", null, false)
        // The expected descriptions list no foreign keys or indices, matching the CREATE
        // statements, which declare none.
        val foreignKeysMessageRemoteKeys = mutableSetOf<Nothing>()
        val indicesMessageRemoteKeys = mutableSetOf<Nothing>()
        val infoMessageRemoteKeys = TableInfo("message_remote_keys", columnsMessageRemoteKeys, foreignKeysMessageRemoteKeys, indicesMessageRemoteKeys)
        // Reads the table's actual columns from the open connection so they can be compared with
        // the expected ones.
        val existingMessageRemoteKeys = TableInfoReader.readTableInfo(connection, "message_remote_keys")
        if (!infoMessageRemoteKeys.equals(existingMessageRemoteKeys)) {
            return RoomOpenDelegate.ValidationResult(false, "message_remote_keys(com.mobile.whitelabel.database.entity.messages.MessageRemoteKeys).\n" + " Expected:\n" + infoMessageRemoteKeys + "\n" + " Found:\n" + existingMessageRemoteKeys)
        }
        val columnsMessages = mutableMapOf<String, TableInfo.Column>()
        // id is key position 1 and not null, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
        columnsMessages["id"] = column(1, "id", 1, "INTEGER", null, true)
        columnsMessages["rootId"] = column(0, "rootId", 1, "INTEGER", null, false)
        columnsMessages["remoteId"] = column(0, "remoteId", 1, "INTEGER", null, false)
        columnsMessages["threadId"] = column(0, "threadId", 1, "INTEGER", null, true)
        columnsMessages["updatedAt"] = column(0, "updatedAt", 1, "TEXT", null, false)
        columnsMessages["senderName"] = column(0, "senderName", 1, "TEXT", null, false)
        columnsMessages["systemType"] = column(0, "systemType", 1, "TEXT", null, false)
        columnsMessages["body"] = column(0, "body", 1, "TEXT", null, false)
        columnsMessages["notice"] = column(0, "notice", 1, "TEXT", null, false)
        columnsMessages["maintenanceRequest"] = column(0, "maintenanceRequest", 1, "TEXT", null, false)
        columnsMessages["sender"] = column(0, "sender", 1, "TEXT", null, false)
        columnsMessages["createdAt"] = column(0, "createdAt", 1, "TEXT", null, false)
        columnsMessages["parent"] = column(0, "parent", 1, "TEXT", null, false)
        // These three columns are created NOT NULL, so each expects notNull true. Dropping NOT
        // NULL from the CREATE statement without changing this would fail validation.
        columnsMessages["isDeleted"] = column(0, "isDeleted", 1, "INTEGER", null, true)
        columnsMessages["isUpdated"] = column(0, "isUpdated", 1, "INTEGER", null, true)
        columnsMessages["hasAttachments"] = column(0, "hasAttachments", 1, "INTEGER", null, true)
        columnsMessages["status"] = column(0, "status", 1, "TEXT", null, false)
        columnsMessages["file_id"] = column(0, "file_id", 1, "TEXT", null, false)
        columnsMessages["file_message_id"] = column(0, "file_message_id", 1, "INTEGER", null, false)
        columnsMessages["file_fileUrl"] = column(0, "file_fileUrl", 1, "TEXT", null, false)
        columnsMessages["file_createdAt"] = column(0, "file_createdAt", 1, "TEXT", null, false)
        columnsMessages["file_shortName"] = column(0, "file_shortName", 1, "TEXT", null, false)
        columnsMessages["file_name"] = column(0, "file_name", 1, "TEXT", null, false)
        columnsMessages["file_ext"] = column(0, "file_ext", 1, "TEXT", null, false)
        columnsMessages["file_size"] = column(0, "file_size", 1, "TEXT", null, false)
        columnsMessages["file_sizes"] = column(0, "file_sizes", 1, "TEXT", null, false)
        columnsMessages["file_token"] = column(0, "file_token", 1, "TEXT", null, false)
        columnsMessages["file_type"] = column(0, "file_type", 1, "INTEGER", null, false)
        columnsMessages["file_isArchived"] = column(0, "file_isArchived", 1, "INTEGER", null, false)
        val foreignKeysMessages = mutableSetOf<Nothing>()
        val indicesMessages = mutableSetOf<Nothing>()
        val infoMessages = TableInfo("messages", columnsMessages, foreignKeysMessages, indicesMessages)
        val existingMessages = TableInfoReader.readTableInfo(connection, "messages")
        if (!infoMessages.equals(existingMessages)) {
            return RoomOpenDelegate.ValidationResult(false, "messages(com.mobile.whitelabel.database.entity.messages.LocalMessage).\n Expected:\n"+ infoMessages+ "\n Found:\n"+ existingMessages)
        }
        val columnsFavorite = mutableMapOf<String, TableInfo.Column>()
        // favorite's key is listing_id alone, so id is a plain NOT NULL column with key position
        // 0.
        columnsFavorite["listing_id"] = column(1, "listing_id", 1, "INTEGER", null, true)
        columnsFavorite["id"] = column(0, "id", 1, "INTEGER", null, true)
        val foreignKeysFavorite = mutableSetOf<Nothing>()
        val indicesFavorite = mutableSetOf<Nothing>()
        val infoFavorite = TableInfo("favorite", columnsFavorite, foreignKeysFavorite, indicesFavorite)
        val existingFavorite = TableInfoReader.readTableInfo(connection, "favorite")
        if (!infoFavorite.equals(existingFavorite)) {
            return RoomOpenDelegate.ValidationResult(false, "favorite(com.mobile.whitelabel.database.entity.Favorite).\n Expected:\n"+ infoFavorite+ "\n Found:\n"+ existingFavorite)
        }
        val columnsExploreRecent = mutableMapOf<String, TableInfo.Column>()
        // explore_recent is keyed by listing_id. Its bedroom, square-feet, bathroom and price
        // bounds are all NOT NULL, and the bathroom and price bounds are REAL rather than INTEGER.
        columnsExploreRecent["listing_id"] = column(1, "listing_id", 1, "INTEGER", null, true)
        columnsExploreRecent["date"] = column(0, "date", 1, "INTEGER", null, true)
        columnsExploreRecent["ribbon_text"] = column(0, "ribbon_text", 1, "TEXT", null, false)
        columnsExploreRecent["ribbon_color"] = column(0, "ribbon_color", 1, "TEXT", null, false)
        columnsExploreRecent["min_bedrooms"] = column(0, "min_bedrooms", 1, "INTEGER", null, true)
        columnsExploreRecent["max_bedrooms"] = column(0, "max_bedrooms", 1, "INTEGER", null, true)
        columnsExploreRecent["min_square_feet"] = column(0, "min_square_feet", 1, "INTEGER", null, true)
        columnsExploreRecent["max_square_feet"] = column(0, "max_square_feet", 1, "INTEGER", null, true)
        columnsExploreRecent["min_bathrooms"] = column(0, "min_bathrooms", 1, "REAL", null, true)
        columnsExploreRecent["max_bathrooms"] = column(0, "max_bathrooms", 1, "REAL", null, true)
        columnsExploreRecent["image_url"] = column(0, "image_url", 1, "TEXT", null, false)
        columnsExploreRecent["max_price"] = column(0, "max_price", 1, "REAL", null, true)
        columnsExploreRecent["min_price"] = column(0, "min_price", 1, "REAL", null, true)
        columnsExploreRecent["address_one"] = column(0, "address_one", 1, "TEXT", null, false)
        columnsExploreRecent["city"] = column(0, "city", 1, "TEXT", null, false)
        columnsExploreRecent["state"] = column(0, "state", 1, "TEXT", null, false)
        columnsExploreRecent["zip"] = column(0, "zip", 1, "TEXT", null, false)
        columnsExploreRecent["country"] = column(0, "country", 1, "TEXT", null, false)
        val foreignKeysExploreRecent = mutableSetOf<Nothing>()
        val indicesExploreRecent = mutableSetOf<Nothing>()
        val infoExploreRecent = TableInfo("explore_recent", columnsExploreRecent, foreignKeysExploreRecent, indicesExploreRecent)
        val existingExploreRecent = TableInfoReader.readTableInfo(connection, "explore_recent")
        if (!infoExploreRecent.equals(existingExploreRecent)) {
            return RoomOpenDelegate.ValidationResult(false, "explore_recent(com.mobile.whitelabel.database.entity.RecentlyViewed).\n Expected:\n"+ infoExploreRecent+"\n Found:\n"+ existingExploreRecent)
        }
        // All four tables matched, so no message is returned.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}

// The schema helpers under the names the delegate above calls them by: a column description
// (primary-key position, name, origin, type, default, not-null), reading a table's description,
// and the pre-migration step.
private fun column(primaryKeyPosition: Int, name: String, createdFrom: Int, type: String, defaultValue: String?, notNull: Boolean) =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

/**
 * Reads a table's description through Room's TableInfo.read on the given connection.
 */
private object TableInfoReader {
    fun readTableInfo(connection: SQLiteConnection, tableName: String) = TableInfo.read(connection, tableName)
}

/**
 * Wraps Room's dropFtsSyncTriggers so onPreMigrate runs it before migrations.
 */
private object ConnectionPreparer {
    fun prepareConnection(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)
}

/*
 * Concrete Room database that builds its DAOs lazily and describes its schema to Room. Each DAO
 * sits behind a Kotlin lazy holder fed by a DaoProvider with an index. The first getter call
 * builds the object and later calls reuse it, after a cast to the getter's return type. The same
 * four table names are given to clearAllTables and to the invalidation tracker, so adding a table
 * means changing both lists. Opening work goes to MessageDatabaseMigration, and no auto migrations
 * or auto migration specs are declared.
 */
package com.mobile.whitelabel.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import app.messages2.MessageDao
import app.database.dao.RecentlyViewedDao
import app.database.DaoProvider
import app.database.MessageDatabaseMigration
import app.database.dao.FavoriteDao
import app.messages2.MessageStore

import kotlin.reflect.KClass

@Suppress("ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
class AppDataBase_Impl : AppDataBase() {

    // Each provider builds the DAO selected by its index
    private val _messageRemoteKeysDao = lazy(DaoProvider(this, 0))
    /**
     * Indices are not in declaration order. Each index builds the type its getter casts to.
     */
    private val _favoriteDao = lazy(DaoProvider(this, 1))
    private val _messageDao = lazy(DaoProvider(this, 2))
    private val _exploreRecentDao = lazy(DaoProvider(this, 3))

    override  fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = mutableListOf()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        // Every DAO maps to an empty list, so Room checks for no required type converter on any of
        // them.
        typeConvertersMap.put(FavoriteDao::class, emptyList<KClass<*>>())
        typeConvertersMap.put(MessageStore::class, emptyList<KClass<*>>())
        typeConvertersMap.put(MessageDao::class, emptyList<KClass<*>>())
        typeConvertersMap.put(RecentlyViewedDao::class, emptyList<KClass<*>>())
        return typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
        val autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return autoMigrationSpecsSet
    }

    /**
     * Room hands database open and schema handling to the delegate returned here.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker = MessageDatabaseMigration(this)

    /** Starts the invalidation tracker on [connection] when the database opens. */
    fun initConnection(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /** Empties the four tables; none has foreign keys. */
    override fun clearAllTables() {
        // These names must match the tables passed to the invalidation tracker, or observers will
        // miss changes.
        super.performClear(false, "message_remote_keys", "messages", "favorite", "explore_recent")
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty maps mean no shadow tables and no views, so only the four listed tables are
        // observed.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "message_remote_keys", "messages", "favorite", "explore_recent"
        )
    }

    /**
     * The cast runs on every call, so a provider index that builds another type fails here with
     * ClassCastException.
     */
    override fun getFavoriteDao(): RecentlyViewedDao = _favoriteDao.value as RecentlyViewedDao

    override fun getMessageDao(): MessageStore = _messageDao.value as MessageStore

    override fun getMessageRemoteKeysDao(): FavoriteDao =
        _messageRemoteKeysDao.value as FavoriteDao

    override fun getExploreRecentDao(): MessageDao = _exploreRecentDao.value as MessageDao
}

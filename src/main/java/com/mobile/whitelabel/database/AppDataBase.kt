/*
 * Abstract Room database that exposes four DAOs through abstract getters, each typed as its
 * signature declares. AppDataBase_Impl builds them on demand.
 */
package com.mobile.whitelabel.database

import androidx.room.RoomDatabase
import app.messages2.MessageDao
import app.database.dao.RecentlyViewedDao
import app.database.dao.FavoriteDao
import app.messages2.MessageStore

abstract class AppDataBase : RoomDatabase() {

    abstract fun getFavoriteDao(): RecentlyViewedDao
    abstract fun getMessageDao(): MessageStore
    abstract fun getMessageRemoteKeysDao(): FavoriteDao
    abstract fun getExploreRecentDao(): MessageDao
}

/*
 * Reads and writes the `favorite` table of AppDataBase with raw SQL, each call moved onto
 * Dispatchers.IO so it can be awaited from any coroutine. Writes run inside a database
 * transaction, and reads map each row to a Favorite by column position.
 */
package app.database.dao

import com.mobile.whitelabel.database.AppDataBase
import com.mobile.whitelabel.database.entity.Favorite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteDao(val __db: AppDataBase) {

    val insertAdapter = MultiEntityInsertAdapter(0)

    // Same statement the insert adapter uses for type 0, values bound in column order. Writes go
    // through the database's transactions, so the lists that observe favorite are told.
    suspend fun insert(favorite: Favorite) = withContext(Dispatchers.IO) {
        __db.runInTransaction {
            __db.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO `favorite` (`listing_id`,`id`) VALUES (?,?)",
                arrayOf<Any?>(favorite.listingId, favorite.id)
            )
        }
    }

    /**
     * All rows share one transaction: if any execSQL throws, setTransactionSuccessful is skipped
     * and endTransaction in the finally block rolls back the rows already written, so the list is
     * stored whole or not at all. An empty list commits an empty transaction.
     */
    suspend fun insertAll(favorites: List<Favorite>) = withContext(Dispatchers.IO) {
        val db = __db.openHelper.writableDatabase
        __db.beginTransaction()
        try {
            for (favorite in favorites) {
                // INSERT OR REPLACE drops a row that clashes on a unique or primary key and writes
                // this one in its place, so saving the same favorite twice leaves a single row.
                db.execSQL(
                    "INSERT OR REPLACE INTO `favorite` (`listing_id`,`id`) VALUES (?,?)",
                    arrayOf<Any?>(favorite.listingId, favorite.id)
                )
            }
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    suspend fun getAll(): List<Favorite> = withContext(Dispatchers.IO) {
        __db.openHelper.readableDatabase.query("SELECT `listing_id`, `id` FROM `favorite`").use { cursor ->
            val favorites = ArrayList<Favorite>(cursor.count)
            while (cursor.moveToNext()) {
                // Indexes 0 and 1 follow the SELECT column order, listing_id then id; changing
                // that SELECT means changing these indexes too.
                favorites.add(Favorite(listingId = cursor.getInt(0), id = cursor.getInt(1)))
            }
            favorites
        }
    }

    /**
     * Removes every row with this listing_id. No match deletes nothing and raises no error.
     */
    suspend fun deleteByListingId(listingId: Int) = withContext(Dispatchers.IO) {
        __db.runInTransaction {
            __db.openHelper.writableDatabase.execSQL(
                "DELETE FROM `favorite` WHERE `listing_id` = ?",
                arrayOf<Any?>(listingId)
            )
        }
    }

    suspend fun deleteAll() = withContext(Dispatchers.IO) {
        __db.runInTransaction { __db.openHelper.writableDatabase.execSQL("DELETE FROM `favorite`") }
    }
}

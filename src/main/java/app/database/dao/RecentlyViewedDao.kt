package app.database.dao

import com.mobile.whitelabel.database.AppDataBase
import com.mobile.whitelabel.database.entity.RecentlyViewed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dao for Recently viewed search table.
 *
 */
class RecentlyViewedDao(val __db: AppDataBase) {

    /**
     * Type 1 writes RecentlyViewed entities to explore_recent.
     */
    val insertAdapter = MultiEntityInsertAdapter(1)

    suspend fun getCount(): Int = withContext(Dispatchers.IO) {
        __db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM `explore_recent`").use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
    }

    // The listing viewed longest ago; 0 when the table is empty.
    suspend fun getOldestListingId(): Int = withContext(Dispatchers.IO) {
        __db.openHelper.readableDatabase
            .query("SELECT `listing_id` FROM `explore_recent` ORDER BY `date` ASC LIMIT 1").use { cursor ->
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            }
    }

    // Same statement and column order as the insert adapter's type 1. Writes go through the
    // database's transactions, so the home's recently viewed list is told.
    suspend fun insert(recentlyViewed: RecentlyViewed) = withContext(Dispatchers.IO) {
        __db.runInTransaction { with(recentlyViewed) {
            __db.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO `explore_recent` (`listing_id`,`date`,`ribbon_text`,`ribbon_color`,`min_bedrooms`,`max_bedrooms`,`min_square_feet`,`max_square_feet`,`min_bathrooms`,`max_bathrooms`,`image_url`,`max_price`,`min_price`,`address_one`,`city`,`state`,`zip`,`country`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                arrayOf<Any?>(
                    listingId, date, ribbonText, ribbonColor, minBedrooms, maxBedrooms,
                    minSquareFeet, maxSquareFeet, minBathrooms.toDouble(), maxBathrooms.toDouble(),
                    imageUrl, maxPrice, minPrice, addressOne, city, state, zip, country
                )
            )
        } }
    }

    suspend fun delete(listingId: Int) = withContext(Dispatchers.IO) {
        __db.runInTransaction {
            __db.openHelper.writableDatabase.execSQL(
                "DELETE FROM `explore_recent` WHERE `listing_id` = ?",
                arrayOf<Any?>(listingId)
            )
        }
    }

    // Outdated: viewed more than 30 days (2,592,000,000 ms) before [time], the window the home's
    // quick search expires by too; a listing viewed today stays.
    suspend fun deleteOlderThan(time: Long) = withContext(Dispatchers.IO) {
        __db.runInTransaction {
            __db.openHelper.writableDatabase.execSQL(
                "DELETE FROM `explore_recent` WHERE ? - `date` > 2592000000",
                arrayOf<Any?>(time)
            )
        }
    }
}

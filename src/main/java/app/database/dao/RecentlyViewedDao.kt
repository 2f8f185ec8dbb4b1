package app.database.dao

import com.mobile.whitelabel.database.AppDataBase as AppDatabase
import com.mobile.whitelabel.database.entity.RecentlyViewed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dao for Recently viewed search table.
 *
 */
class RecentlyViewedDao(val __db: AppDatabase) {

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

    // Same statement and column order as the insert adapter's type 1.
    suspend fun insert(recentlyViewed: RecentlyViewed) = withContext(Dispatchers.IO) {
        with(recentlyViewed) {
            __db.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO `explore_recent` (`listing_id`,`date`,`ribbon_text`,`ribbon_color`,`min_bedrooms`,`max_bedrooms`,`min_square_feet`,`max_square_feet`,`min_bathrooms`,`max_bathrooms`,`image_url`,`max_price`,`min_price`,`address_one`,`city`,`state`,`zip`,`country`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                arrayOf<Any?>(
                    listingId, date, ribbonText, ribbonColor, minBedrooms, maxBedrooms,
                    minSquareFeet, maxSquareFeet, minBathrooms.toDouble(), maxBathrooms.toDouble(),
                    imageUrl, maxPrice, minPrice, addressOne, city, state, zip, country
                )
            )
        }
    }

    suspend fun delete(listingId: Int) = withContext(Dispatchers.IO) {
        __db.openHelper.writableDatabase.execSQL(
            "DELETE FROM `explore_recent` WHERE `listing_id` = ?",
            arrayOf<Any?>(listingId)
        )
    }

    suspend fun deleteOlderThan(time: Long) = withContext(Dispatchers.IO) {
        __db.openHelper.writableDatabase.execSQL(
            "DELETE FROM `explore_recent` WHERE `date` < ?",
            arrayOf<Any?>(time)
        )
    }
}

/*
 * Thin suspend wrapper that forwards each recently-viewed operation unchanged to the
 * RecentlyViewedDao it holds, adding no logic of its own; the DAO is public, so callers can also
 * use it directly.
 */
package app.recent

import app.database.dao.RecentlyViewedDao
import com.mobile.whitelabel.database.entity.RecentlyViewed

class RecentDaoHolder(val recentDao: RecentlyViewedDao) {
    suspend fun getCount(): Int = recentDao.getCount()

    suspend fun getOldestListingId(): Int = recentDao.getOldestListingId()

    suspend fun insert(recentlyViewed: RecentlyViewed) {
        recentDao.insert(recentlyViewed)
    }

    suspend fun delete(listingId: Int) {
        recentDao.delete(listingId)
    }

    /** Removes the entries viewed before the given time (milliseconds). */
    suspend fun deleteOlderThan(time: Long) {
        recentDao.deleteOlderThan(time)
    }
}

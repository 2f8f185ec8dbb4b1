/*
 * Saves a recently viewed entry, removing the oldest one first when the store already holds ten or
 * more.
 */
package recentlyviewed

import app.recent.RecentDaoHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.database.entity.RecentlyViewed

class AddRecentlyViewed(
    private val recentlyViewedRepository: RecentDaoHolder
) : BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(params: Any?) {
        // The parameter must be a RecentlyViewed, or the cast throws.
        saveRecentlyViewed(params as RecentlyViewed)
    }

    // Keeps at most ten entries: the oldest one makes room for the new one.
    suspend fun saveRecentlyViewed(recentlyViewed: RecentlyViewed){
        // For example, a count of 10 deletes one entry and the insert brings it back to 10. Only
        // one entry is removed per call.
        if (recentlyViewedRepository.getCount() > 9) {
            recentlyViewedRepository.delete(listingId = recentlyViewedRepository.getOldestListingId())
        }
        recentlyViewedRepository.insert(recentlyViewed)
    }
}

/*
 * Deletes one recently viewed entry by listing id, taken from the use case parameter.
 */
package recentlyviewed

import app.recent.RecentDaoHolder
import com.mobile.whitelabel.base.BaseUseCase

class DeleteRecentlyViewed(
    private val recentlyViewedRepository: RecentDaoHolder
) : BaseUseCase<Any?, Any?>() {
    override suspend fun executeOnBackground(params: Any?) {
        // Any Number is accepted and truncated to Int, so 5L becomes 5. A non-number throws.
        deleteListing((params as Number).toInt())
    }

    suspend fun deleteListing(listingId: Int){
        recentlyViewedRepository.delete(listingId)
    }
}

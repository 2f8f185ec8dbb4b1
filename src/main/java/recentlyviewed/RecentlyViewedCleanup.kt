/*
 * Asks the repository to delete entries older than the current time in milliseconds; the parameter
 * is ignored.
 */
package recentlyviewed

import app.recent.RecentDaoHolder
import com.mobile.whitelabel.base.BaseUseCase

class RecentlyViewedCleanup(
    private val recentlyViewedRepository: RecentDaoHolder
) : BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(params: Any?) {
        recentlyViewedRepository.deleteOlderThan(System.currentTimeMillis())
    }
}

/*
 * Exposes the recently viewed repository as a public property; it has no members of its own.
 */
package recentlyviewed

import app.recent.RecentDaoHolder

class RecentlyViewedProvider(
    val recentlyViewedRepository: RecentDaoHolder
) {

}

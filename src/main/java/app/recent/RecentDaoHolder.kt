package app.recent

import app.database.dao.RecentlyViewedDao

/**
 * Holds the recently-viewed DAO so it can be passed around as one object.
 */
class RecentDaoHolder(val recentDao: RecentlyViewedDao)

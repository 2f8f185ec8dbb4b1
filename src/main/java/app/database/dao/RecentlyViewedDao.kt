package app.database.dao

import app.chat.coroutines.AppDatabase

/**
 * Dao for Recently viewed search table.
 *
 */
class RecentlyViewedDao(val __db: AppDatabase) {

    /**
     * Type 1 writes RecentlyViewed entities to explore_recent.
     */
    val insertAdapter = MultiEntityInsertAdapter(1)
}

package app.database.dao

import app.chat.coroutines.AppDatabase

class FavoriteDao(val __db: AppDatabase) {

    /**
     * Type 0 makes the adapter write Favorite rows to favorite.
     */
    val insertAdapter = MultiEntityInsertAdapter(0)
}

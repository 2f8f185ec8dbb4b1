package favorites

import app.api3.FavoriteApi
import app.database.dao.FavoriteDao

/**
 * Pairs the remote favorites API with the local favorites DAO.
 */
class FavoritesRepository(
    val favoriteApiService: FavoriteApi,
    val favoritesDao: FavoriteDao
) {
}

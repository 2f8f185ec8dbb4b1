package favorites

import app.api3.FavoriteApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.database.dao.FavoriteDao
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.favorite.ListOfFavorites
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Pairs the remote favorites API with the local favorites DAO.
 */
class FavoritesRepository(
    val favoriteApiService: FavoriteApi,
    val favoritesDao: FavoriteDao
) {
    /** Bumped after every local write, so observers read the table again. */
    private val localVersion = MutableStateFlow(0)

    /** The local favorites, read again after each change made through this repository. */
    fun observeFavorites(): LiveData<List<Favorite>> = localVersion.map { favoritesDao.getAll() }.asLiveData()

    /** The signed-in user's favorites from the server. */
    suspend fun getFavorites(secret: String, limit: Int?): ListOfFavorites =
        favoriteApiService.listFavorites(secret, limit)

    /**
     * Marks the listing as a favorite on the server and returns the new favorite (the view model
     * reaches this through IsFavoriteUseCase).
     */
    suspend fun isFavorite(listingId: Int): Favorite = favoriteApiService.addFavorite(listingId)

    /**
     * Deletes the favorite with this favorite id on the server (the view model reaches this
     * through GetFavoriteByIdUseCase).
     */
    suspend fun getFavoriteById(favoriteId: Int): EmptyResponse = favoriteApiService.deleteFavorite(favoriteId)

    /** Local copy: one favorite written. */
    suspend fun addFavorite(favorite: Favorite) {
        favoritesDao.insert(favorite)
        localVersion.value++
    }

    /** Local copy: the favorite of this listing removed. */
    suspend fun removeFavorite(listingId: Int) {
        favoritesDao.deleteByListingId(listingId)
        localVersion.value++
    }

    /** Local copy: the list written over the stored one, row by row. */
    suspend fun saveFavorites(favorites: List<Favorite>) {
        favoritesDao.insertAll(favorites)
        localVersion.value++
    }

    /** Local copy: every favorite removed. */
    suspend fun clearFavorites() {
        favoritesDao.deleteAll()
        localVersion.value++
    }
}

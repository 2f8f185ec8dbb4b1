/*
 * Saves a batch of favorites through FavoritesRepository in one call; the background entry casts
 * its argument to List<Favorite>, which on the JVM checks only that it is a List, not its element
 * type.
 */
package app.favorite.usecase

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.database.entity.Favorite
import favorites.FavoritesRepository

class SaveFavoritesUseCase(private val favoriteRepository: FavoritesRepository) : BaseUseCase<Any?, Any?>() {
    override suspend fun executeOnBackground(data: Any?) = saveFavorites(data as List<Favorite>)

    suspend fun saveFavorites(favorites: List<Favorite>) {
        favoriteRepository.saveFavorites(favorites)
    }
}

/*
 * Adds one favorite through FavoritesRepository; the background entry casts its untyped argument
 * to Favorite, so null or any other type makes the cast throw.
 */
package app.favorite.usecase

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.database.entity.Favorite
import favorites.FavoritesRepository

class AddFavoriteUseCase(private val favoriteRepository: FavoritesRepository) : BaseUseCase<Any?, Any?>() {
    override suspend fun executeOnBackground(data: Any?) = addFavorite(data as Favorite)

    suspend fun addFavorite(favorite: Favorite) {
        favoriteRepository.addFavorite(favorite)
    }
}

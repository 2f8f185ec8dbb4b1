/*
 * Clears favorites through FavoritesRepository; the background entry ignores its argument and just
 * calls clearFavorites.
 */
package app.favorite.usecase

import com.mobile.whitelabel.base.BaseUseCase
import favorites.FavoritesRepository

class ClearFavoritesUseCase(val favoriteRepository: FavoritesRepository) : BaseUseCase<Any?, Any?>(){
    override suspend fun executeOnBackground(data: Any?) = clearFavorites()

    suspend fun clearFavorites(){
        favoriteRepository.clearFavorites()
    }
}

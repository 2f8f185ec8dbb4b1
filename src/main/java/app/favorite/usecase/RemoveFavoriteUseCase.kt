/*
 * Removes a favorite by id through FavoritesRepository; the background entry casts its argument to
 * Int, so null or any other type throws.
 */
package app.favorite.usecase

import com.mobile.whitelabel.base.BaseUseCase
import favorites.FavoritesRepository

class RemoveFavoriteUseCase(val favoriteRepository: FavoritesRepository) : BaseUseCase<Any?, Any?>() {
    override suspend fun executeOnBackground(data: Any?) = removeFavorite(data as Int)

    suspend fun removeFavorite(id: Int) {
        favoriteRepository.removeFavorite(id)
    }
}

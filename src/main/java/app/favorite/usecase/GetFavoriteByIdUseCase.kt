/*
 * Looks up a favorite by id: the background argument is cast to Int and passed straight to the
 * repository's getFavoriteById, whose result is returned.
 */
package app.favorite.usecase

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyResponse
import favorites.FavoritesRepository

class GetFavoriteByIdUseCase(private val favoriteRepository: FavoritesRepository) : BaseUseCase<Any?, EmptyResponse>() {
    override suspend fun executeOnBackground(data: Any?) = favoriteRepository.getFavoriteById(data as Int)
}

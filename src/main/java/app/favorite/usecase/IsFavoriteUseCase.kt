/*
 * Asks the repository whether an id is a favorite, casting the untyped argument to Int and
 * returning the repository's Favorite-typed result.
 */
package app.favorite.usecase

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.database.entity.Favorite
import favorites.FavoritesRepository

class IsFavoriteUseCase(private val favoriteRepository: FavoritesRepository) : BaseUseCase<Any?, Favorite>() {
    override suspend fun executeOnBackground(data: Any?) = favoriteRepository.isFavorite(data as Int)
}

/*
 * Fetches a list of favorites: the untyped argument must be a FavoriteRequestData, whose secret
 * and limit go unchanged to the repository's getFavorites, and that result is returned as is.
 */
package app.favorite.usecase

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.favorite.ListOfFavorites
import com.mobile.whitelabel.models.favorite.FavoriteRequestData
import favorites.FavoritesRepository

class GetFavoritesUseCase(private val favoriteRepository: FavoritesRepository) : BaseUseCase<Any?, ListOfFavorites>() {
    override suspend fun executeOnBackground(data: Any?): ListOfFavorites {
        val requestData = data as FavoriteRequestData
        return favoriteRepository.getFavorites(requestData.secret, requestData.limit)
    }
}

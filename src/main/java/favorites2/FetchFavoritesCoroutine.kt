/*
 * Asks the view model's favourites-list use case for the list under the given string and passes
 * the outcome to the callback, as Res.SUCCESS with the response or Res.ERROR with the mapped
 * error.
 */
package favorites2

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.favorite.FavoriteRequestData

internal suspend fun fetchFavorites(
    viewModel: FavoritesViewModel,
    geoLocation: String,
    callback: (Res<*>) -> Unit
) {
    val result = viewModel.favoriteListUserCase.execute(FavoriteRequestData(geoLocation))
    val exception = result.exceptionOrNull()
    if (exception == null) {
        val favoritesResponse = result.getOrThrow()
        callback(Res.SUCCESS(favoritesResponse))
    } else {
        callback(Res.ERROR<Any?>(viewModel.apiErrorMapper.toErrorResponse(exception)))
    }
}

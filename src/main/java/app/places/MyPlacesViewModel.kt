package app.places

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.favorite.usecase.AddFavoriteUseCase
import app.favorite.usecase.GetFavoriteByIdUseCase
import app.favorite.usecase.GetFavoritesUseCase
import app.favorite.usecase.IsFavoriteUseCase
import app.favorite.usecase.RemoveFavoriteUseCase
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.models.details.ListingItem
import com.mobile.whitelabel.models.favorite.FavoriteRequestData
import com.mobile.whitelabel.presentation.main.more.search.places.Result
import datastore.DataStore
import favorites.FavoritesRepository
import kotlinx.coroutines.launch

/**
 * My places: the saved favourites and their actions.
 */
class MyPlacesViewModel(
    val dataStore: DataStore,
    private val favoriteListUserCase: GetFavoritesUseCase,
    private val apiErrorMapper: ErrorMapper,
    private val analytics: Analytics,
    private val favoritesRepository: FavoritesRepository,
    private val remoteRemoveFavoriteUserCase: GetFavoriteByIdUseCase,
    private val localRemoveFavoriteUserCase: RemoveFavoriteUseCase,
    private val localAddFavoriteUseCase: AddFavoriteUseCase,
    private val remoteAddFavoriteUserCase: IsFavoriteUseCase,
) : ViewModel() {

    /** The signed-in user's favourites: the list, its removals and the stored set. */
    val favorites = Favorites()

    /** The heart of a listing in the list: the listing leaves the favourites. */
    fun onFavoriteClick(listingId: Int, favoriteId: Int) {
        favorites.removeFavorite(listingId, favoriteId)
    }

    inner class Favorites {
        private val listResult = MutableLiveData<Result<List<ListingItem>>>()
        private val removeResult = MutableLiveData<Result<Int>>()

        /** The favourite listings, loaded from the server. */
        val favoriteListResult: LiveData<Result<List<ListingItem>>> = listResult

        /** Each removal's outcome; a success holds the listing id. */
        val removeFavoriteResult: LiveData<Result<Int>> = removeResult

        /** The favourites stored on the device; they change as favourites are added or removed. */
        fun observeFavorites(): LiveData<List<Favorite>> = favoritesRepository.observeFavorites()

        /**
         * Loads the favourite listings. Without a session token nothing is asked and the list is
         * empty. [showProgress] tells the screen whether to show progress while it loads.
         */
        fun loadFavorites(showProgress: Boolean) {
            val token = dataStore.tokenFlow.value
            if (token.isNullOrEmpty()) {
                listResult.value = Result.Success(emptyList())
                return
            }
            listResult.value = Result.Loading(showProgress)
            viewModelScope.launch {
                favoriteListUserCase.execute(FavoriteRequestData(token, null)).fold(
                    onSuccess = { list ->
                        // Missing listing fields fall back to 0, 0.0 or "", as in the other
                        // favourite lists.
                        listResult.value = Result.Success(list.items.map { favorite ->
                            ListingItem(
                                favorite.listing?.ribbonText,
                                favorite.listing?.ribbonColor,
                                favorite.listingId,
                                favorite.tenantFavoriteId,
                                favorite.listing?.minPrice ?: 0.0,
                                favorite.listing?.maxPrice ?: 0.0,
                                favorite.listing?.addressOne ?: "",
                                favorite.listing?.city ?: "",
                                favorite.listing?.state ?: "",
                                favorite.listing?.zip ?: "",
                                favorite.listing?.minBedrooms ?: 0,
                                favorite.listing?.minSquareFeet ?: 0,
                                favorite.listing?.minBathrooms?.toFloat() ?: 0.0f,
                                favorite.listing?.mediaItems?.firstOrNull()?.smallUrl
                            )
                        })
                    },
                    onFailure = { listResult.value = Result.Error(apiErrorMapper.toErrorResponse(it)) }
                )
            }
        }

        /** Removes the favourite on the server, then from the device. */
        fun removeFavorite(listingId: Int, favoriteId: Int) {
            removeResult.value = Result.Loading(true)
            viewModelScope.launch {
                remoteRemoveFavoriteUserCase.execute(favoriteId).fold(
                    onSuccess = {
                        localRemoveFavoriteUserCase.execute(listingId)
                        removeResult.value = Result.Success(listingId)
                    },
                    onFailure = { removeResult.value = Result.Error(apiErrorMapper.toErrorResponse(it)) }
                )
            }
        }
    }
}

package app.places

import analytics.Analytics
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.favorite.usecase.AddFavoriteUseCase
import app.favorite.usecase.GetFavoriteByIdUseCase
import app.favorite.usecase.GetFavoritesUseCase
import app.favorite.usecase.IsFavoriteUseCase
import app.favorite.usecase.RemoveFavoriteUseCase
import datastore.DataStore
import favorites.FavoritesRepository

/**
 * My places: the saved favourites and their actions.
 */
class MyPlacesViewModel(
    private val dataStore: DataStore,
    private val favoriteListUserCase: GetFavoritesUseCase,
    private val apiErrorMapper: ErrorMapper,
    private val analytics: Analytics,
    private val favoritesRepository: FavoritesRepository,
    private val remoteRemoveFavoriteUserCase: GetFavoriteByIdUseCase,
    private val localRemoveFavoriteUserCase: RemoveFavoriteUseCase,
    private val localAddFavoriteUseCase: AddFavoriteUseCase,
    private val remoteAddFavoriteUserCase: IsFavoriteUseCase,
) : ViewModel()

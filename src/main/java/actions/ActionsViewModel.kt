package actions

import analytics.Analytics
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.favorite.usecase.GetFavoriteByIdUseCase
import app.favorite.usecase.GetFavoritesUseCase
import datastore.DataStore
import favorites.FavoritesRepository

/**
 * The actions on a listing (registered by dependencyModule).
 */
class ActionsViewModel(
    private val dataStore: DataStore,
    private val favoriteListUserCase: GetFavoritesUseCase,
    private val apiErrorMapper: ErrorMapper,
    private val analytics: Analytics,
    private val favoritesRepository: FavoritesRepository,
    private val remoteRemoveFavoriteUserCase: GetFavoriteByIdUseCase,
) : ViewModel()

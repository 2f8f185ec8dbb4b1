/*
 * Manages the user's favourite listings. It loads them from the server into a list result, adds or
 * removes single listings on the server and then mirrors the change in the local table, and seeds
 * the local table from the server. Add and remove results go out as pairs of a Res and the listing
 * id, and three MediatorLiveData derive a status flag, an error message and a removal note from
 * them. Requests run only while the stored token is non-empty. toggleFavorite picks add or remove
 * from the local table, and pendingFavoriteTracks carries its geo location to a successful add so
 * analytics logs it once.
 */
package favorites2

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.details.ListingItem
import com.mobile.whitelabel.models.favorite.FavoriteRequestData
import datastore.AppDataStore
import datastore.DataStore
import api.errors.ErrorMapper
import favorites.FavoritesRepository
import app.favorite.usecase.AddFavoriteUseCase
import app.favorite.usecase.GetFavoriteByIdUseCase
import app.favorite.usecase.GetFavoritesUseCase
import app.favorite.usecase.IsFavoriteUseCase
import app.favorite.usecase.RemoveFavoriteUseCase
import app.favorite.usecase.SaveFavoritesUseCase
import kotlinx.coroutines.launch

class FavoritesViewModel(
    private val dataStore: DataStore,
    val favoriteListUserCase: GetFavoritesUseCase,
    val apiErrorMapper: ErrorMapper,
    private val analytics: Analytics,
    private val favoritesRepository: FavoritesRepository,
    private val remoteRemoveFavoriteUserCase: GetFavoriteByIdUseCase,
    val localRemoveFavoriteUserCase: RemoveFavoriteUseCase,
    val localAddFavoriteUseCase: AddFavoriteUseCase,
    private val remoteAddFavoriteUserCase: IsFavoriteUseCase,
    val insertFavoriteListUserCase: SaveFavoritesUseCase
) : ViewModel() {

    /**
     * Receives Res.SUCCESS with a List<ListingItem> (empty when no token is stored) or Res.ERROR,
     * both from loadFavorites.
     */
    val favoriteListResult = MutableLiveData<Res<*>>()
    /**
     * Each pair carries the listing id as second, so observers can tell which listing an add or
     * remove result belongs to.
     */
    val removeFavoriteResult = MutableLiveData<Pair<Res<*>, Int>>()
    val addFavoriteResult = MutableLiveData<Pair<Res<*>, Int>>()

    /** True after a listing was added to the favourites. */
    val favoriteAdded: LiveData<Boolean> = addFavoriteResult.map { it.first is Res.SUCCESS<*> }

    /** (failed, listing id) of each add or remove. */
    val favoritesStatus = MediatorLiveData<Pair<Boolean, Int>>().apply {
        // Both sources write one value, so it holds whichever add or remove result arrived last;
        // first is true only for Res.ERROR.
        addSource(addFavoriteResult) { value = Pair(it.first is Res.ERROR<*>, it.second) }
        addSource(removeFavoriteResult) { value = Pair(it.first is Res.ERROR<*>, it.second) }
    }

    /** The message of a failed add or remove. */
    val favoriteError = MediatorLiveData<String>().apply {
        // Only errors update the message: a success leaves the last message in place, and a null
        // message becomes an empty string.
        addSource(addFavoriteResult) { (it.first as? Res.ERROR<*>)?.let { error -> value = error.error.message.orEmpty() } }
        addSource(removeFavoriteResult) { (it.first as? Res.ERROR<*>)?.let { error -> value = error.error.message.orEmpty() } }
    }

    private val removedFavorite = MediatorLiveData<String>().apply {
        // Set on each successful removal; setValue notifies observers even when the same text is
        // set again, so every removal is reported.
        addSource(removeFavoriteResult) { if (it.first is Res.SUCCESS<*>) value = "Removed from favorites" }
    }

    /** A note for each listing removed from the favourites. */
    fun favoritesData(): LiveData<String> = removedFavorite

    fun loadFavorites() {
        viewModelScope.launch {
            // Without a token, an empty success list is posted and no request is made; the cast
            // requires the injected DataStore to be an AppDataStore.
            if ((dataStore as AppDataStore).observeToken().getValue().isNullOrEmpty()) {
                favoriteListResult.value = (Res.SUCCESS(listOf<ListingItem>()))
                return@launch
            }
            val result = favoriteListUserCase.execute(
                FavoriteRequestData((dataStore as AppDataStore).observeToken().getValue()!!, null)
            )
            val exception = result.exceptionOrNull()
            if (exception == null) {
                // Each server favourite becomes a ListingItem; when listing is null every listing
                // field falls back, e.g. prices 0.0, address and city "", bedrooms 0, bathrooms
                // 0.0f and no picture, and a null media list also gives no picture.
                val items = result.getOrThrow().items.map { favorite ->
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
                        // first picture, unless the listing has an empty media list
                        if (favorite.listing?.mediaItems?.isEmpty() == true) null
                        else favorite.listing?.mediaItems?.get(0)?.smallUrl
                    )
                }
                favoriteListResult.value = (Res.SUCCESS(items))
            } else {
                favoriteListResult.value = (Res.ERROR<Any?>(apiErrorMapper.toErrorResponse(exception)))
            }
        }
    }

    fun addFavorite(listingId: Int) {
        // Without a token nothing is requested and no result is posted, so observers of
        // addFavoriteResult hear nothing.
        if (!(dataStore as AppDataStore).observeToken().getValue().isNullOrEmpty()) {
            viewModelScope.launch {
                val result = remoteAddFavoriteUserCase.execute(listingId)
                val exception = result.exceptionOrNull()
                if (exception == null) {
                    val favorite = result.getOrThrow()
                    // The token is read again after the server call, so a sign-out during the
                    // request leaves the local table unwritten while the result is still posted.
                    if (!(dataStore as AppDataStore).observeToken().getValue().isNullOrEmpty()) {
                        // The local insert runs in its own coroutine, so addFavoriteResult is set
                        // without waiting for the insert to finish.
                        viewModelScope.launch {
                            localAddFavoriteUseCase.execute(favorite)
                        }
                    }
                    addFavoriteResult.value = Pair(Res.SUCCESS(favorite), listingId)
                    // A geo location is present only when toggleFavorite stored one, so a direct
                    // addFavorite call logs nothing; remove makes each stored location log at most
                    // once.
                    pendingFavoriteTracks.remove(listingId)?.let { trackFavoriteEvent(listingId, it) }
                } else {
                    // Dropping the entry on failure keeps a later add from logging this attempt's
                    // location.
                    pendingFavoriteTracks.remove(listingId)
                    addFavoriteResult.value =
                        Pair(Res.ERROR<Any?>(apiErrorMapper.toErrorResponse(exception)), listingId)
                }
            }
        }
    }

    fun observeFavorites() = favoritesRepository.observeFavorites()

    /** The listing whose favourite mark was changed last, for the screens that show it. */
    val favoriteChanged = MutableLiveData<Int>()

    /** Geo locations of adds (toggled, or from the search list), logged once the add succeeds. */
    internal val pendingFavoriteTracks = mutableMapOf<Int, String>()

    /**
     * Marks or unmarks [listingId] as a favourite, going by the stored favourites: a stored one is
     * removed, otherwise it is added and, once the server has added it, the add is logged with
     * [geoLocation].
     */
    fun toggleFavorite(listingId: Int, geoLocation: String) {
        viewModelScope.launch {
            // The whole local table is read and scanned; e.g. a row with listingId 42 and id 7
            // leads to removeFavorite(42, 7), while no matching row leads to an add.
            val stored = favoritesRepository.favoritesDao.getAll().firstOrNull { it.listingId == listingId }
            if (stored != null) {
                removeFavorite(listingId, stored.id)
            } else {
                if (!(dataStore as AppDataStore).observeToken().getValue().isNullOrEmpty()) {
                    // Stored only with a token, the same condition under which addFavorite sends a
                    // request, so no entry is left behind by an add that never runs.
                    pendingFavoriteTracks[listingId] = geoLocation
                }
                // addFavorite launches its own coroutine, so this coroutine ends without waiting
                // for the server.
                addFavorite(listingId)
            }
        }
    }

    fun notifyFavoriteChanged(listingId: Int) {
        // setValue must be called on the main thread.
        favoriteChanged.value = listingId
    }

    /**
     * Loads the favourites of the user with this token into the local table, then calls onDone,
     * also when loading fails.
     */
    fun fetchFavorites(secret: String, onDone: () -> Unit) {
        viewModelScope.launch {
            storeFavorites(secret)
            onDone()
        }
    }

    /** The same, with the callback told whether the favourites were loaded. */
    fun fetchFavoritesAsync(secret: String, onDone: (Boolean) -> Unit) {
        viewModelScope.launch { onDone(storeFavorites(secret)) }
    }

    /** Reloads the signed-in user's favourites into the local table; without a token, nothing. */
    suspend fun fetchFavorites() {
        val token = (dataStore as AppDataStore).observeToken().getValue()
        if (!token.isNullOrEmpty()) storeFavorites(token)
    }

    private suspend fun storeFavorites(secret: String): Boolean {
        var loaded: com.mobile.whitelabel.models.favorite.ListOfFavorites? = null
        // The callback runs before the top-level fetchFavorites returns, so loaded is already set
        // when the next line reads it; the secret goes in as that function's geoLocation argument.
        fetchFavorites(this, secret) { res ->
            if (res is Res.SUCCESS<*>) loaded = res.data as com.mobile.whitelabel.models.favorite.ListOfFavorites
        }
        // An error leaves loaded null, so false is returned and the local table is not written.
        val list = loaded ?: return false
        // Only listingId and tenantFavoriteId are kept; an empty server list is still passed on,
        // and the call still returns true.
        insertFavoriteListUserCase.execute(list.items.map { Favorite(it.listingId, it.tenantFavoriteId) })
        return true
    }

    fun removeFavorite(listingId: Int, favoriteId: Int?) {
        // A null favoriteId or an empty token makes the call do nothing, with no result posted.
        if (favoriteId != null) {
            if (!(dataStore as AppDataStore).observeToken().value.isNullOrEmpty()) {
                viewModelScope.launch {
                    val result = remoteRemoveFavoriteUserCase.execute(favoriteId)
                    val exception = result.exceptionOrNull()
                    if (exception == null) {
                        // Rechecked after the server call, so a sign-out during the request skips
                        // the local delete.
                        if (!(dataStore as AppDataStore).observeToken().getValue().isNullOrEmpty()) {
                            viewModelScope.launch {
                                localRemoveFavoriteUserCase.execute(listingId)
                            }
                        }
                        removeFavoriteResult.value = Pair(Res.SUCCESS(listingId), listingId)
                    } else {
                        removeFavoriteResult.value =
                            Pair(Res.ERROR<Any?>(apiErrorMapper.toErrorResponse(exception)), listingId)
                    }
                }
            }
        }
    }

    fun trackFavoriteEvent(listingId: Int, listingGeoLocation: String) {
        val params = buildMap {
            put("listingId", listingId.toString())
            put("listingGeoLocation", listingGeoLocation)
            // A missing device token is sent as the text undefined.
            put("fcmToken", (dataStore as AppDataStore).deviceToken ?: "undefined")
        }
        analytics.track(
            AnalyticsEventNames.TENANT_FAVORITE_LISTING,
            params
        )
    }

}

/*
 * Packages one of three follow-up actions as a no-argument callback, with kind deciding how the
 * untyped fields are cast and used. Kinds 1 and 2 act on a listings fragment: they record the
 * listing id (offset) in its sortedValues, change favourites through the view model's
 * favoriteHelper, then run the callback held in fragment. Kind 2 also passes the stored rate-us
 * data to the rate-us prompt. Every other kind, which the secondary constructor sets to 3, copies
 * periods into an available item and refreshes that row of the maintenance request adapter.
 */
package app.charset

import com.mobile.whitelabel.enums.RateUsEvents
import com.mobile.whitelabel.models.mr.AvailableOnLocal
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateSecondMaintenanceRequestFragment
import kotlin.jvm.internal.Ref
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import app.ratings.AppUtils
import com.mobile.whitelabel.models.RateUsData
import app.listings.search.ListOfListingsHandler
import app.listings.search.ListOfListingsViewModel
import datastore.AppDataStore
import favorites2.FavoritesViewModel

internal class DeferredAction(
    val target: Any?,
    val state: Any?,
    val offset: Int,
    val fragment: Any?,
    val kind: Int,
) : () -> Unit {

    /**
     * Builds the periods-update action as kind 3. The Ref is read only when the action runs, so
     * periods assigned to it after construction are the ones applied.
     */
    constructor(
        item: AvailableOnLocal,
        periods: Ref.ObjectRef<*>,
        fragment: CreateSecondMaintenanceRequestFragment,
        offset: Int,
    ) : this(item, periods, offset, fragment, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Only 1 and 2 have their own branches. Any other value, including 0, takes the periods
        // path, so the fields must then hold that path's types or the casts throw.
        when (kind) {
            1 -> {
                val fragment = target as ListOfListingsFragment
                val listId = state as Int?
                val callback = this.fragment as Function0<*>
                val sortedValues = fragment.sortedValues
                sortedValues.add(offset)
                val viewModel = fragment.requireViewModel() as ListOfListingsViewModel
                val favoriteHelper = viewModel.favoriteHelper
                favoriteHelper.addToList(offset, listId)
                callback.invoke()
            }
            2 -> {
                val fragment = target as ListOfListingsFragment
                val listName = state as String?
                val callback = this.fragment as Function0<*>
                val viewModel = fragment.requireViewModel() as ListOfListingsViewModel
                val favoriteHelper = viewModel.favoriteHelper
                favoriteHelper.addToNamedList(offset, listName)
                val sortedValues = fragment.sortedValues
                sortedValues.add(offset)
                val viewModel3 = fragment.requireViewModel() as ListOfListingsViewModel
                val favoriteHelper2 = viewModel3.favoriteHelper
                favoriteHelper2.onAdded(offset)
                callback.invoke()
                val viewModel4 = fragment.requireViewModel() as ListOfListingsViewModel
                val dataStore = viewModel4.dataStore as AppDataStore
                val action = dataStore.getRateUsData()
                // Handlers 12 and 13 are the two processes handed to the rate-us helper, together
                // with the rate-us data read just before.
                val successHandler = ListOfListingsHandler(fragment, 12)
                val failureHandler = ListOfListingsHandler(fragment, 13)
                AppUtils.maybeShowRateUs(RateUsEvents.FAVOURITE_LISTING_RATE, action, successHandler, failureHandler)
            }
            else -> {
                val item = target as AvailableOnLocal
                val state = state as Ref.ObjectRef<*>
                val periods = state.element as List<Nothing>
                item.periods = periods
                val requestFragment = fragment as CreateSecondMaintenanceRequestFragment
                val multiDelegateAdapter = requestFragment.availableAdapter
                multiDelegateAdapter.updatePeriods(offset, item)
            }
        }
    }
}

// The favourites view model and the rate-us helper under the names the kinds above call them by.
// Kind 1 is the un-favourite path: offset is the listing id and listId the favourite's id. Kind 2
// leaves the listing's geolocation (listName) before adding the favourite; the event is tracked
// with it once the add succeeds.
private fun FavoritesViewModel.addToList(listingId: Int, favoriteId: Int?) = removeFavorite(listingId, favoriteId)

private fun FavoritesViewModel.addToNamedList(listingId: Int, geoLocation: String?) {
    // The geolocation is stored under the listing id, and a null geolocation becomes an empty
    // string.
    pendingFavoriteTracks[listingId] = geoLocation.orEmpty()
}

private fun FavoritesViewModel.onAdded(listingId: Int) = addFavorite(listingId)

/**
 * The casts only narrow the handlers' parameter type, and the same function objects reach
 * handleRateUsEvent.
 */
@Suppress("UNCHECKED_CAST")
private fun AppUtils.Companion.maybeShowRateUs(
    event: RateUsEvents,
    rateUsData: RateUsData,
    rateProcess: (Any?) -> Any?,
    countProcess: (Any?) -> Any?,
) = handleRateUsEvent(event, rateUsData, rateProcess as (RateUsData) -> Unit, countProcess as (RateUsData) -> Unit)

package app.search

import com.mobile.whitelabel.enums.RateUsEvents
import com.mobile.whitelabel.presentation.main.home.search.HomeSearchFragment
import datastore.AppDataStore
import app.ratings.AppUtils

/**
 * The fragment constructor sets kind 0 and the u_2 constructor sets kind 1. For kind 1, listingId
 * is an element count and geoLocation is a name prefix. Kind 1 and its constructor (a
 * serialization-library copy) stand in FavoriteToggleActionLibraryCopies.kt, outside the build.
 */
class FavoriteToggleAction private constructor(
    private val kind: Int,
    private val listingId: Int,
    private val geoLocation: String,
    private val target: Any
) : Function0<Any> {

    constructor(fragment: HomeSearchFragment, listingId: Int, geoLocation: String) : this(
        0, listingId, geoLocation, fragment
    )


    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val fragment = target as HomeSearchFragment
                val listingId = listingId
                val viewModel: HomeSearchViewModel = fragment.requireViewModel()
                // Order: toggle the favorite, refresh the adapter row, notify the helper, then
                // offer the rate-us prompt. Its callbacks start the review (kind 1) and save the
                // data (kind 2).
                viewModel.favoriteHelper.toggleFavorite(listingId, geoLocation)
                val recentViewAdapter = fragment.recentViewAdapter
                recentViewAdapter.onFavoriteChanged(listingId)
                val viewModel2: HomeSearchViewModel = fragment.requireViewModel()
                viewModel2.favoriteHelper.notifyFavoriteChanged(listingId)
                val viewModel3: HomeSearchViewModel = fragment.requireViewModel()
                AppUtils.handleRateUsEvent(
                    RateUsEvents.FAVOURITE_LISTING_RATE,
                    (viewModel3.dataStore as AppDataStore).loadRateUsData(),
                    HomeSearchCallback(fragment, 1),
                    HomeSearchCallback(fragment, 2)
                )
                return Unit
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}

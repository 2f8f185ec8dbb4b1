package app.search

import com.google.android.gms.internal.measurement.c4_2
import com.mobile.whitelabel.enums.RateUsEvents
import com.mobile.whitelabel.presentation.main.home.search.HomeSearchFragment
import datastore.AppDataStore
import rh0.g_2
import rh0.k_2
import th0.u_2
import app.ratings.AppUtils

/**
 * The fragment constructor sets kind 0 and the u_2 constructor sets kind 1. For kind 1, listingId
 * is an element count and geoLocation is a name prefix.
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

    constructor(listingId: Int, geoLocation: String, target: u_2) : this(
        1, listingId, geoLocation, target
    )

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val f = target as HomeSearchFragment
                val listingId = listingId
                val viewModel: HomeSearchViewModel = f.requireViewModel()
                // Order: toggle the favorite, refresh the adapter row, notify the helper, then
                // offer the rate-us prompt. Its callbacks start the review (kind 1) and save the
                // data (kind 2).
                viewModel.favoriteHelper.toggleFavorite(listingId, geoLocation)
                val recentViewAdapter = f.recentViewAdapter
                recentViewAdapter.onFavoriteChanged(listingId)
                val viewModel2: HomeSearchViewModel = f.requireViewModel()
                viewModel2.favoriteHelper.notifyFavoriteChanged(listingId)
                val viewModel3: HomeSearchViewModel = f.requireViewModel()
                AppUtils.showRateUs(
                    RateUsEvents.FAVOURITE_LISTING_RATE,
                    (viewModel3.dataStore as AppDataStore).loadRateUsData(),
                    HomeSearchCallback(f, 1),
                    HomeSearchCallback(f, 2)
                )
                return Unit
            }
            else -> {
                val descriptor = target as u_2
                val listingId = listingId
                val geoLocation = geoLocation
                // One element descriptor per name, prefixed with the serial name.
                val elements = arrayOfNulls<g_2>(listingId)
                // A count of 0 yields an empty array. descriptor.e needs at least listingId
                // entries. Example: prefix "p" with name "a" gives "p.a".
                for (i in 0 until listingId) {
                    elements[i] = c4_2.g(
                        geoLocation + "." + descriptor.e[i],
                        k_2.f,
                        emptyArray<g_2>()
                    )
                }
                return elements
            }
        }
    }
}

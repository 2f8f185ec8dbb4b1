/*
 * Routes the list screen's one-argument callbacks by variant. Each branch casts its input to the
 * type that variant expects, then updates the fragment or its view model. Branches that take a Res
 * first call getContentIfNotHandled, so a result is acted on once, and then split on SUCCESS and
 * ERROR. State is shared between branches through the fragment: the favourite branches shrink
 * pendingFavoriteIds, and the default branch refreshes only while that set is empty. Variant 15
 * sets isRefreshPending, and the default branch clears it.
 */
package app.listings.search

import android.os.Handler
import android.view.View
import androidx.lifecycle.Lifecycle
import com.mobile.whitelabel.base.extension.inAppReviewInit
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.SavedSearchesStates
import com.mobile.whitelabel.models.FilterValues
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import com.mobile.whitelabel.models.mapbox.SaveSearchData
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.mobile.whitelabel.utils.getJsonDataFromAsset
import com.tenantcloud.tenant.R
import app.messages.InAppReviewCallback
import l40.OpenListingDirections
import favorites2.notifyChanged
import zf.findNavController

/**
 * The variants of ListOfListingsHandler that no app code builds (they served the first commit's
 * other version of the list screen: favourite bookkeeping, saved-search results, in-app review,
 * quick-filter reset), moved here unchanged. Left out of the build (left-out.txt).
 *
 * Single-argument callbacks of [ListOfListingsFragment], selected by [variant].
 */
class ListOfListingsHandlerPending(
    val fragment: ListOfListingsFragment,
    val variant: Int
) : Function1<Any?, Any?> {

    /**
     * Any variant not matched below, such as 0 or 11, falls to the default branch and must be
     * given a Res. A wrong input type for any branch throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        return when (variant) {
            // Variant 6 handles the result of saving a search.
            6 -> {
                val res = input as Res<*>
                // A Res whose content was already handled makes this branch do nothing, including
                // no logging.
                if (res.getContentIfNotHandled()) {
                    if (res is Res.SUCCESS<*>) {
                        fragment.requireViewModel().savedSearchObservable.state
                            .postValue(SaveSearchData(SavedSearchesStates.ACTIVE, (res.data as SavedSearch).id))
                        // Posts Unit only as a signal; it carries no data.
                        fragment.requireViewModel().savedSearchObservable.updated.postValue(Unit)
                        val savedSearch = res.data as SavedSearch
                        // Null filters give a null filtersText. The fourteen localized strings in
                        // FilterValues are handed to the filters' toString to build the readable
                        // text.
                        val filtersText = savedSearch.filters?.toString(
                            FilterValues(
                                fragment.getString(R.string.single_bed_text),
                                fragment.getString(R.string.plural_bed_text),
                                fragment.getString(R.string.single_bath_text),
                                fragment.getString(R.string.plural_bath_text),
                                fragment.getString(R.string.single_year_text),
                                fragment.getString(R.string.plural_year_text),
                                fragment.getString(R.string.sqft_text),
                                fragment.getString(R.string.studio),
                                fragment.getString(R.string.accepts_online_applications),
                                fragment.getString(R.string.small_dogs_allowed),
                                fragment.getString(R.string.large_dogs_allowed),
                                fragment.getString(R.string.cats_allowed),
                                fragment.getString(R.string.no_min),
                                fragment.getString(R.string.no_max)
                            )
                        )
                        val viewModel = fragment.requireViewModel()
                        // Uses joinToString's default ", " separator. The value is null when there
                        // are no filters or no bounds, and it is then logged as undefined.
                        val customLocation = savedSearch.filters?.bounds?.joinToString()
                        val searchString = savedSearch.name
                        val fcmToken = viewModel.dataStore.getFcmToken() ?: "undefined"
                        // Null, empty or whitespace-only text is logged as "No filters".
                        val filters = if (filtersText == null || filtersText.isBlank()) "No filters" else filtersText
                        // Every parameter is a non-null string; missing values become "undefined"
                        // and source is always "list".
                        viewModel.analytics.logEvent(
                            AnalyticsEventNames.TENANT_SAVE_SEARCH,
                            buildMap {
                                put("customLocation", customLocation ?: "undefined")
                                put("searchString", searchString ?: "undefined")
                                put("source", "list")
                                put("filters", filters)
                                put("fcmToken", fcmToken)
                            }
                        )
                    } else if (res is Res.ERROR) {
                        // The error action here is SaveSearchErrorCallback kind 1; the removal
                        // branch below uses kind 0.
                        fragment.handleErrors(res.error, action = SaveSearchErrorCallback(fragment, res, 1))
                    }
                }
                Unit
            }
            // Variant 10 handles the result of removing a saved search: success marks it INACTIVE,
            // with no id.
            10 -> {
                val res = input as Res<*>
                if (res.getContentIfNotHandled()) {
                    if (res is Res.SUCCESS<*>) {
                        fragment.requireViewModel().savedSearchObservable.state
                            .postValue(SaveSearchData(SavedSearchesStates.INACTIVE))
                        fragment.requireViewModel().savedSearchObservable.updated.postValue(Unit)
                    } else if (res is Res.ERROR) {
                        fragment.handleErrors(res.error, action = SaveSearchErrorCallback(fragment, res, 0))
                    }
                }
                Unit
            }
            12 -> {
                // Variant 12 expects RateUsData and starts the in-app review, passing handler
                // variant 14 as its second callback.
                val rateUsData = input as RateUsData
                fragment.requireActivity().inAppReviewInit(
                    InAppReviewCallback(24, fragment, rateUsData),
                    ListOfListingsHandler(fragment, 14)
                )
                Unit
            }
            14 -> {
                // The cast only checks that the input is a function. Its value is unused, and a
                // non-function input throws ClassCastException.
                input as Function0<*>
                fragment.showDialog(tag = "inAppReview")
                Unit
            }
            15 -> {
                // Variant 15 marks a refresh as pending; the default branch resets the flag once
                // it has run.
                notifyChanged(fragment.requireViewModel().listingsRefreshEvent)
                fragment.isRefreshPending = true
                Unit
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = input as Pair<Res<*>, Int>
                // The Res is consumed before the id leaves the set, so a result already handled
                // keeps its id pending.
                if (pair.first.getContentIfNotHandled()) {
                    fragment.pendingFavoriteIds.remove(pair.second)
                }
                Unit
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = input as Pair<Res<*>, Int>
                if (pair.first.getContentIfNotHandled()) {
                    // Variant 17 does the same work as variant 16.
                    fragment.pendingFavoriteIds.remove(pair.second)
                }
                Unit
            }
            18 -> {
                // Variant 18 takes a Boolean; false does nothing.
                if (input as Boolean) {
                    // Clearing the container first keeps the old quick-filter views from staying
                    // next to the rebuilt ones.
                    fragment.requireBinding().quickFiltersContainer.removeAllViews()
                    val context = fragment.requireContext()
                    fragment.setupQuickFilters(getJsonDataFromAsset(context, "quick_filters.json"))
                    // filterReset is set back to false after the reset is done.
                    fragment.requireViewModel().filterObservable.filterReset.postValue(false)
                    fragment.getListingsAdapter().refresh()
                }
                Unit
            }
            else -> {
                val res = input as Res<*>
                if (res.getContentIfNotHandled()) {
                    // Refreshes only once no favorite request is pending
                    if (fragment.pendingFavoriteIds.isEmpty()) {
                        if (res is Res.SUCCESS<*>) {
                            fragment.collectFlowSafely(
                                Lifecycle.State.CREATED,
                                ListingsUpdateCollector(res, fragment, null)
                            )
                            fragment.getListingsAdapter().refresh()
                        } else if (res is Res.ERROR) {
                            fragment.handleErrors(res.error)
                        }
                        // This runs for any Res kind once no favourite is pending, not only for
                        // SUCCESS or ERROR.
                        fragment.isRefreshPending = false
                    }
                }
                Unit
            }
        }
    }
}

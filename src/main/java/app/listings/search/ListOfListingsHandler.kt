/*
 * Dispatches callbacks of the listings fragment by a variant number fixed at construction, so one
 * class can stand in for several different single-argument lambdas. Depending on the variant it
 * updates the saved-search banner's button, progress and tag, resolves a string resource,
 * navigates to a listing's details, stores a Handler on the fragment, or passes rate-us data to
 * the view model. The banner variants share state through the button's tag: variant 1 writes the
 * id of the search it shows, and variant 0 checks removed ids against it.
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
import app.navigation4.ActionToDetails
import navigation.NavigationHelper

/**
 * Single-argument callbacks of [ListOfListingsFragment], selected by [variant]. The variants no
 * app code builds are kept unchanged in ListOfListingsHandlerPending.kt, outside the build.
 */
class ListOfListingsHandler(
    val fragment: ListOfListingsFragment,
    val variant: Int
) : Function1<Any?, Any?> {

    /**
     * Each variant expects its own input type and casts to it; any other type throws
     * ClassCastException. A variant that is not listed throws.
     */
    override fun invoke(input: Any?): Any? {
        // The when yields the callback's result: Unit for the side-effect variants and a String
        // for the string-resource ones; unlisted numbers such as 6, 10 and 12 reach the else
        // branch and throw.
        return when (variant) {
            0 -> {
                // Resets the banner when the shown saved search was removed
                val ids = input as List<*>?
                if (ids != null) {
                    // The tag holds the id that variant 1 last stored. For example, removed ids
                    // [5, 9] with tag 9 reset the banner, while tag 7 leaves it alone; a null list
                    // does nothing.
                    if (ids.contains(fragment.requireBinding().savedSearch.savedSearchButton.tag)) {
                        fragment.resetSavedSearch()
                    }
                }
                Unit
            }
            1 -> {
                val data = input as SaveSearchData
                val state = data.state
                // Branches on the enum's position rather than its constant: ordinal 2 offers
                // saving, 1 shows the saved label with the _primary bell drawable, and 0 shows
                // only progress. Reordering SavedSearchesStates would change which branch each
                // state takes.
                when (state.ordinal) {
                    2 -> {
                        fragment.requireBinding().savedSearch.savedSearchButton
                            .setText(fragment.getString(R.string.label_save_search))
                        fragment.requireBinding().savedSearch.savedSearchButton
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bell_14, 0, 0, 0)
                        // Both settled states hide the progress and show the button, undoing what
                        // the loading branch did.
                        fragment.requireBinding().savedSearch.progress.setVisibility(View.INVISIBLE)
                        fragment.requireBinding().savedSearch.savedSearchButton.setVisibility(View.VISIBLE)
                    }
                    1 -> {
                        fragment.requireBinding().savedSearch.savedSearchButton
                            .setText(fragment.getString(R.string.label_search_saved))
                        fragment.requireBinding().savedSearch.savedSearchButton
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bell_14_primary, 0, 0, 0)
                        fragment.requireBinding().savedSearch.progress.setVisibility(View.INVISIBLE)
                        fragment.requireBinding().savedSearch.savedSearchButton.setVisibility(View.VISIBLE)
                    }
                    0 -> {
                        // Loading keeps the button's previous text and icon and only hides it
                        // behind the progress indicator.
                        fragment.requireBinding().savedSearch.progress.setVisibility(View.VISIBLE)
                        fragment.requireBinding().savedSearch.savedSearchButton.setVisibility(View.INVISIBLE)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Written after every state, including loading, so variant 0 always compares
                // against the most recent search id.
                fragment.requireBinding().savedSearch.savedSearchButton.tag = data.tagId
                Unit
            }
            // Variants 2, 3, 5 and 7 are identical: each resolves a string resource id to its text
            // and returns that text.
            2 -> {
                val stringId = input as Int
                fragment.getString(stringId)
            }
            3 -> {
                val stringId = input as Int
                fragment.getString(stringId)
            }
            4 -> {
                val listingId = input as Int
                // Only the listing id comes from the input; the other ActionToDetails arguments
                // are fixed.
                NavigationHelper.findNavController(fragment).navigate(ActionToDetails(listingId, 0, null, false))
                Unit
            }
            5 -> {
                val stringId = input as Int
                fragment.getString(stringId)
            }
            7 -> {
                val stringId = input as Int
                fragment.getString(stringId)
            }
            8 -> {
                // Variants 8, 9 and 11 store the given Handler on the fragment.
                // SavedSearchScrollListener passes variants 8 and 9 to hideAnimated and
                // showAnimated as this callback.
                fragment.mainHandler = input as Handler
                Unit
            }
            9 -> {
                fragment.mainHandler = input as Handler
                Unit
            }
            11 -> {
                fragment.mainHandler = input as Handler
                Unit
            }
            13 -> {
                val rateUsData = input as RateUsData
                // Persistence is left to the view model, and this variant returns Unit.
                fragment.requireViewModel().saveRateUsData(rateUsData)
                Unit
            }
            else -> throw IllegalArgumentException("Unknown variant $variant")
        }
    }
}

/*
 * Runs one of the home search fragment's callbacks, chosen by kind, on a single untyped argument
 * whose expected type depends on the kind. Kinds 0 and 4 expect a Pair, kinds 1 and 2 expect
 * RateUsData, and kinds 5, 6 and any kind not listed expect an Int id; kind 3 ignores the
 * argument. A wrong argument type throws ClassCastException at the cast. FavoriteToggleAction
 * passes kinds 1 and 2 as the two callbacks of AppUtils.handleRateUsEvent.
 */
package app.search

import analytics.Analytics
import app.actions.ActionDispatcher
import app.navigation4.ActionToDetails
import com.mobile.whitelabel.base.extension.inAppReviewInit
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.home.search.HomeSearchFragment
import datastore.AppDataStore
import navigation.NavigationHelper

// The kind chooses which of the fragment's callbacks this instance runs.
class HomeSearchCallback(
    private val fragment: HomeSearchFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val pair = p1 as Pair<*, *>
                val navigation = pair.first
                // The pair reaches onRemoveResult only when contentIfNotHandled on its first
                // element, a Res, is true.
                if ((navigation as Res<*>).contentIfNotHandled) {
                    fragment.onRemoveResult(pair)
                }
            }
            // Starts the review flow. The kind 3 callback passed along shows the error dialog when
            // the review cannot start.
            1 -> {
                val rateUsData = p1 as RateUsData
                val activity = fragment.requireActivity()
                activity.inAppReviewInit(
                    { ActionDispatcher(8, fragment, rateUsData)() },
                    HomeSearchCallback(fragment, 3)
                )
            }
            2 -> {
                // Kind 2 stores the given RateUsData through the view model's data store.
                val rateUsData = p1 as RateUsData
                val viewModel: HomeSearchViewModel = fragment.requireViewModel()
                (viewModel.dataStore as AppDataStore).saveRateUsData(rateUsData)
            }
            3 -> {
                // The review could not start: the screen's error dialog.
                fragment.showDialog()
            }
            // Kind 4 runs the same steps as kind 0.
            4 -> {
                val pair = p1 as Pair<*, *>
                val navigation = pair.first
                if ((navigation as Res<*>).contentIfNotHandled) {
                    fragment.onRemoveResult(pair)
                }
            }
            // Kinds 5 and 6 log the recently viewed event before navigating with ActionToDetails
            // for the id, while other kinds navigate without logging.
            5 -> {
                val adId = p1 as Int
                val viewModel: HomeSearchViewModel = fragment.requireViewModel()
                Analytics.logEvent(viewModel.analytics, AnalyticsEventNames.TENANT_HOME_RECENTLY_VIEWED)
                NavigationHelper.findNavController(fragment).navigate(ActionToDetails(adId, 0, null, false))
            }
            6 -> {
                val adId = p1 as Int
                val viewModel: HomeSearchViewModel = fragment.requireViewModel()
                Analytics.logEvent(viewModel.analytics, AnalyticsEventNames.TENANT_HOME_RECENTLY_VIEWED)
                NavigationHelper.findNavController(fragment).navigate(ActionToDetails(adId, 0, null, false))
            }
            else -> {
                val adId = p1 as Int
                NavigationHelper.findNavController(fragment).navigate(ActionToDetails(adId, 0, null, false))
            }
        }
    }
}

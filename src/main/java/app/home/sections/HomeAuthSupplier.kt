/*
 * Produces, per index, either a list adapter for the signed-in home screen or the result of one of
 * its user actions. As a Function0 it does nothing until invoke is called. Indexes 0 to 3 build
 * adapters from homeAdapterDelegate entries. Each entry joins a binding inflater, a row matcher, a
 * binder and a LayoutInflater factory that uses the parent's context. Index 4 to 7 and every other
 * value navigate, log, open a browser or hide a banner, and return Unit. Branches that read the
 * view model cast it to HomeViewModel.
 */
package app.home.sections

import app.home.requests.HomeRequestRowBinder
import app.home.sections.HomeAuthAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.home.sections.HomeItemBindingInflater
import app.navigation4.ActionToUtilitiesList
import com.mobile.whitelabel.databinding.FragmentHomeAuthBinding
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.BottomBarTabEnum
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import com.mobile.whitelabel.models.ConnectionRequestSetupData
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import app.navigation4.ActionToConnectionRequest
import datastore.AppDataStore
import app.home.sections.homeAdapterDelegate
import app.events.AppHelpers
import app.dispatch.HomeRequestsAdapter
import app.dispatch.SwitchLambda
import app.dispatch.RequestTypeMatcher
import app.home.sections.UpcomingInvoiceBinder
import app.lease.LeaseRecurringAdapter
import app.lease.LeaseRecurringFilter
import app.maintenance.MaintenanceViewAllAdapter
import navigation.NavigationHelper
import overdue.OverdueInvoiceAdapter

/**
 * Builds the adapters of [HomeAuthFragment] and runs its actions; [index] selects which one.
 */
class HomeAuthSupplier(
    val fragment: HomeAuthFragment,
    val index: Int
) : Function0<Any> {
    /**
     * Each call builds a new adapter or repeats the action, and nothing is cached between calls.
     * For example, index 2 yields an OverdueInvoiceAdapter, while index 12 or -1 falls to else and
     * navigates.
     */
    override fun invoke(): Any = when (index) {
        // All eight delegates pass 3 as the first RequestTypeMatcher argument. Their second
        // arguments are 5, 2, 4, 0, 1, 7, 3 and 6, so each value from 0 to 7 appears exactly once.
        0 -> HomeRequestsAdapter(
            homeAdapterDelegate(
                HomeItemBindingInflater(28),
                RequestTypeMatcher(3, 5),
                SwitchLambda(HomeAuthAction(fragment, 0), 3),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ),
            homeAdapterDelegate(
                HomeItemBindingInflater(25),
                RequestTypeMatcher(3, 2),
                SwitchLambda(HomeAuthLambda(fragment, 10), 1),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ),
            homeAdapterDelegate(
                HomeItemBindingInflater(27),
                RequestTypeMatcher(3, 4),
                HomeRequestRowBinder(17, HomeAuthLambda(fragment, 11), HomeInvitationDispatcher(fragment, 0)),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ),
            homeAdapterDelegate(
                HomeItemBindingInflater(23),
                RequestTypeMatcher(3, 0),
                HomeRequestRowBinder(13, HomeAuthAction(fragment, 1), HomeAuthLambda(fragment, 12)),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ),
            homeAdapterDelegate(
                HomeItemBindingInflater(24),
                RequestTypeMatcher(3, 1),
                SwitchLambda(HomeAuthLambda(fragment, 13), 0),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ),
            homeAdapterDelegate(
                HomeItemBindingInflater(0),
                RequestTypeMatcher(3, 7),
                SwitchLambda(HomeAuthLambda(fragment, 15), 5),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ),
            homeAdapterDelegate(
                HomeItemBindingInflater(26),
                RequestTypeMatcher(3, 3),
                SwitchLambda(HomeAuthLambda(fragment, 16), 2),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ),
            homeAdapterDelegate(
                HomeItemBindingInflater(29),
                RequestTypeMatcher(3, 6),
                SwitchLambda(HomeAuthLambda(fragment, 17), 4),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            )
        )
        // A single delegate, selected by LeaseRecurringFilter. Its binder takes the view model's
        // dataStore and dateUtil.
        1 -> LeaseRecurringAdapter(
            homeAdapterDelegate(
                HomeItemBindingInflater(5),
                LeaseRecurringFilter,
                UpcomingInvoiceBinder(
                    (fragment.requireViewModel() as HomeViewModel).dataStore,
                    (fragment.requireViewModel() as HomeViewModel).dateUtil,
                    HomeAuthLambda(fragment, 5),
                    3
                ),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            )
        )
        2 -> OverdueInvoiceAdapter(HomeAuthLambda(fragment, 7))
        // Two delegates, told apart by MaintenanceRowMatcher(5) and MaintenanceRowMatcher(6). Only
        // the first binder receives dateUtil.
        3 -> MaintenanceViewAllAdapter(
            homeAdapterDelegate(
                HomeItemBindingInflater(1),
                MaintenanceRowMatcher(5),
                MaintenanceRowBinder(
                    17,
                    (fragment.requireViewModel() as HomeViewModel).dateUtil,
                    HomeAuthLambda(fragment, 8)
                ),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            ),
            homeAdapterDelegate(
                HomeItemBindingInflater(2),
                MaintenanceRowMatcher(6),
                ViewAllRowBinder(HomeAuthLambda(fragment, 9), 14),
                { parent: ViewGroup -> LayoutInflater.from(parent.context) }
            )
        )
        // Starts the connection request flow with setup data built from true. Like every
        // non-adapter branch, it returns Unit.
        4 -> {
            NavigationHelper.findNavController(fragment).navigate(
                ActionToConnectionRequest(
                    ConnectionRequestSetupData(true)
                )
            )
            Unit
        }
        // Logs the send-message analytics event before switching the bottom bar to the messages
        // tab.
        5 -> {
            (fragment.requireViewModel() as HomeViewModel).logEvent(AnalyticsEventNames.TENANT_HOME_SEND_MESSAGE)
            (fragment.requireViewModel() as HomeViewModel).bottomBarController.selectTab(BottomBarTabEnum.MESSAGES_TAB)
            Unit
        }
        6 -> {
            val requireContext = fragment.requireContext()
            // Opens the fixed login page in a browser, passing the fragment's dialog along with
            // the context.
            AppHelpers.openUrlInBrowser(requireContext, "https://home.portal.example/login", fragment.dialog)
            Unit
        }
        7 -> {
            val internetBannerLayout = (fragment.requireBinding() as FragmentHomeAuthBinding).internet
            // Hides the internet banner view, then stores false under the internet_banner
            // preference. The data store must be an AppDataStore, or the cast throws.
            internetBannerLayout.root.setVisibility(View.GONE)
            ((fragment.requireViewModel() as HomeViewModel).dataStore as AppDataStore).preferences.put("internet_banner", false)
            Unit
        }
        else -> {
            val navController = NavigationHelper.findNavController(fragment)
            // leaseId may be null and is passed on unchanged, unlike the utility id and the
            // internet item, which are both required.
            val leaseId = (fragment.requireViewModel() as HomeViewModel).contactState.value?.leaseId
            // Throws NullPointerException when contactState holds null or its id is null. The
            // internet item lookup also throws when itemList is null, and first throws
            // NoSuchElementException when no item is internet.
            val utilityId = (fragment.requireViewModel() as HomeViewModel).contactState.value?.id!!
            // The internet item of the current utility
            val internetItem = (fragment.requireViewModel() as HomeViewModel).contactState.value?.itemList?.first { it.isInternet() }!!
            // Opens the utilities list in INTERNET mode for that utility, lease and internet item,
            // with the last flag set to true.
            navController.navigate(ActionToUtilitiesList(ZenvoLinScreenTypes.INTERNET, utilityId, leaseId, internetItem.id, true))
            Unit
        }
    }
}

/*
 * Turns a request code into one UI action: saving rate-us data, turning off autopay, moving to a
 * chat, starting a search, setting a chip's text or starting to add a payment method. The code,
 * target and argument are fixed when an ActionDispatcher is built, and the instance is used as a
 * no-argument function. invoke casts target and argument to the types that code expects. Every
 * branch returns Unit and any other code throws.
 */
package app.actions

import details.DetailsViewModel
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.application.ui.ActionToChat
import androidx.core.os.bundleOf
import app.bradenix.BradeNixViewModel
import app.search.HomeSearchViewModel
import app.tenant.callbacks.PaymentsMainCallback
import autopay.disableAutopayContinuation
import autopay.RecurringPaymentsViewModel
import com.google.android.material.chip.Chip
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.details.SendQuestionResponse
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.messages.ChatData
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment
import com.mobile.whitelabel.presentation.main.details.messages.sm.SendMessageFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopayViewFragment
import com.mobile.whitelabel.presentation.main.home.search.HomeSearchFragment
import com.mobile.whitelabel.presentation.main.features.find.FindActivity
import com.mobile.whitelabel.presentation.main.more.search.SearchActivity
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.CreationCardBottomSheet
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.ManualBankAccountActivity
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import analytics.Analytics
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.SearchType
import com.mobile.whitelabel.models.QuickSearchData
import com.tenantcloud.tenant.R
import navigation.NavigationHelper

/**
 * Runs one of several screen and connection callbacks, chosen by [requestCode],
 * on [target] with [argument]. The callbacks no app code builds (okhttp and Compose internals)
 * stand in ActionLibraryDispatcher.kt, the screens' callbacks no caller builds any more in
 * ActionDispatcherPending.kt.
 */
class ActionDispatcher(
    val requestCode: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * A target or argument of the wrong type for its code fails at its cast with
     * ClassCastException. Codes with no branch here, such as 1 or 2, reach the else branch and
     * throw IllegalArgumentException.
     */
    override fun invoke(): Any? {
        return when (requestCode) {
            // Code 0 saves the rating data through the repository of the details screen's view
            // model. Codes 7 and 8 save it through a data store instead.
            0 -> {
                val fragment = target as DetailsFragment
                val rateUsData = argument as RateUsData
                val viewModel = fragment.requireViewModel() as DetailsViewModel
                viewModel.repository.saveRateUsData(rateUsData)
                Unit
            }
            3 -> {
                val fragment = target as AutopayViewFragment
                val recurring = argument as LeaseRecurring
                // Progress is shown before the autopay change starts, because the change itself
                // runs later in a coroutine.
                fragment.startProgress()
                val viewModel = fragment.requireViewModel() as RecurringPaymentsViewModel
                // The !! throws NullPointerException when the recurring lease has no autopay
                // object.
                val autopay = recurring.autopay!!
                // The flag is cleared on the local object before the coroutine starts, so the
                // continuation receives an autopay that is already marked disabled.
                autopay.isEnabled = false
                // Runs in the view model's scope, so it is cancelled when that view model is
                // cleared. invoke returns before it finishes.
                viewModel.viewModelScope.launch { disableAutopayContinuation(viewModel, autopay) }
                Unit
            }
            6 -> {
                val fragment = target as BradeNixFragment
                val thread = argument as com.mobile.whitelabel.models.details.Thread
                val navController = NavHostFragment.findNavController(fragment)
                // The chat setup takes the thread id, the fragment's chat title and an empty
                // ChatData. Code 11 builds the same setup.
                val setup = ChatDataSetup(thread.id, title = fragment.chatTitle, data = ChatData())
                navController.navigate(ActionToChat(setup))
                // After navigating, the hosting activity is finished.
                fragment.requireActivity().finish()
                Unit
            }
            7 -> {
                val fragment = target as BradeNixFragment
                val rateUsData = argument as RateUsData
                val viewModel = fragment.requireViewModel() as BradeNixViewModel
                viewModel.dataStore.saveRateUsData(rateUsData)
                Unit
            }
            8 -> {
                val fragment = target as HomeSearchFragment
                val rateUsData = argument as RateUsData
                val viewModel = fragment.requireViewModel() as HomeSearchViewModel
                viewModel.dataStore.saveRateUsData(rateUsData)
                Unit
            }
            // Code 9 swaps the roles: target is the search data, which may be null, and argument
            // is the fragment.
            9 -> {
                val searchData = target as QuickSearchData?
                val fragment = argument as HomeSearchFragment
                // Only when earlier search data exists are its bounding box and city name saved.
                // The city name is saved with the flag true.
                if (searchData != null) {
                    val boundBoxViewModel = fragment.requireViewModel() as HomeSearchViewModel
                    boundBoxViewModel.dataStore.saveBoundBox(searchData.lastSearchCityBbox)
                    val cityViewModel = fragment.requireViewModel() as HomeSearchViewModel
                    cityViewModel.dataStore.saveCityName(searchData.lastSearchCityName, true)
                }
                val viewModel = fragment.requireViewModel() as HomeSearchViewModel
                // Null data gives FIND_A_PLACE and any data gives CONTINUE_SEARCH.
                val type = if (searchData == null) {
                    SearchType.FIND_A_PLACE
                } else {
                    SearchType.CONTINUE_SEARCH
                }
                val analytics: Analytics = viewModel.analytics
                // The guest flag is read from preferences and defaults to false. A guest logs a
                // guest search event carrying the type value, whatever the type. A signed-in user
                // logs an event only for CONTINUE_SEARCH, so a signed-in FIND_A_PLACE logs
                // nothing.
                if (viewModel.dataStore.preferences.getBoolean("is_guest_mode", false)) {
                    analytics.logEvent(
                        AnalyticsEventNames.TENANT_GUEST_SEARCH,
                        mapOf("searchType" to type.analyticsValue)
                    )
                } else if (type == SearchType.CONTINUE_SEARCH) {
                    analytics.logEvent(AnalyticsEventNames.TENANT_HOME_CONTINUES_SEARCH)
                }
                // A place to find opens the find screen first; a search to continue opens the search screen.
                if (searchData == null) fragment.findLauncher.launch(Intent(fragment.requireContext(), FindActivity::class.java))
                else fragment.searchLauncher.launch(Intent(fragment.requireContext(), SearchActivity::class.java))
                Unit
            }
            11 -> {
                val fragment = target as SendMessageFragment
                // Code 11 needs a Res.SUCCESS whose data is a SendQuestionResponse. The !! below
                // throws when that response has no thread.
                val thread = ((argument as Res.SUCCESS<*>).data as SendQuestionResponse).thread
                val navController = NavHostFragment.findNavController(fragment)
                val setup = ChatDataSetup(thread!!.id, title = fragment.chatTitle, data = ChatData())
                navController.navigate(ActionToChat(setup))
                fragment.requireActivity().finish()
                Unit
            }
            23 -> {
                (target as Chip).text = (argument as Ref.ObjectRef<*>).element as String?
                Unit
            }
            28 -> {
                val fragment = target as PaymentsMainFragment
                val payments = argument as Payments
                // A card payment type opens the card creation bottom sheet with a
                // PaymentsMainCallback built with code 6. Any other type opens the manual bank
                // account screen.
                if (fragment.paymentType == PaymentTypes.CARD) {
                    val callback = PaymentsMainCallback(fragment, 6)
                    CreationCardBottomSheet(callback).show(fragment.requireActivity().supportFragmentManager, "")
                } else {
                    val activity = fragment.requireActivity()
                    val intent = Intent(activity, ManualBankAccountActivity::class.java)
                    // The instant-verification flag from the payments meta is passed to the bank
                    // account screen as an extra under the key isInstantVerificationEnabled.
                    val isInstantVerificationEnabled = payments.meta.isInstantVerificationEnabled
                    val pairs = arrayOf(Pair("isInstantVerificationEnabled", isInstantVerificationEnabled))
                    intent.putExtras(bundleOf(*pairs))
                    fragment.activityLauncher.launch(intent)
                }
                Unit
            }
            else -> throw IllegalArgumentException("Unknown request code " + requestCode)
        }
    }
}

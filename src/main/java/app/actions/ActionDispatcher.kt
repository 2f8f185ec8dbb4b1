package app.actions

import details.DetailsViewModel
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.listings.search.ListOfListingsViewModel
import app.application.ui.ActionToChat as ActionSendMessageToChat
import app.messages.SendMessageViewModel
import androidx.core.os.bundleOf
import app.application.ui.ActionToChat as ActionBradeNixToChat
import app.bradenix.BradeNixViewModel
import app.search.HomeSearchViewModel
import navigation.NavigationHelper
import app.tenant.callbacks.PaymentsMainCallback
import analytics.Analytics
import applications2.ApplicationsViewModel
import autopay.AutopayViewModel
import autopay.disableAutopayContinuation
import autopay.RecurringPaymentsViewModel
import localfiles.LocalFiles
import com.google.android.material.chip.Chip
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.mobile.whitelabel.enums.SearchType
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.QuickSearchData
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.details.SendQuestionResponse
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.messages.ChatData
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.models.screening.Screening
import com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment
import com.mobile.whitelabel.presentation.main.applications.lanvozo.view.LanvoZoViewFragment
import com.mobile.whitelabel.presentation.main.applications.screening.ScreeningActivity
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment
import com.mobile.whitelabel.presentation.main.details.messages.sm.SendMessageFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.RecurringFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopayViewFragment
import com.mobile.whitelabel.presentation.main.home.search.HomeSearchFragment
import com.mobile.whitelabel.presentation.main.messages.chat.members.ChatMembersFragment
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.CreationCardBottomSheet
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.ManualBankAccountActivity
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.TransactionDetailsFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsActivity
import com.tenantcloud.tenant.R
import app.events.openFileWithErrorDialog
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import fragmentactions.FragmentAction
import kotlinx.coroutines.launch
import maintenance.navigation.ActionToMaintenanceRequests
import permissions.AppSettingsLauncher
import transactiondetails.MaintenanceRequestsAction
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Runs one of several screen and connection callbacks, chosen by [requestCode],
 * on [target] with [argument]. The callbacks no app code builds (okhttp and Compose internals)
 * stand in ActionLibraryDispatcher.kt.
 */
class ActionDispatcher(
    val requestCode: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * The cast of target and argument must match the requestCode, or a ClassCastException is
     * thrown. Most branches return Unit; 5 returns the regex result, 19, 20 and 27 return true,
     * and 25 and the else branch return a new object.
     */
    override fun invoke(): Any? {
        return when (requestCode) {
            0 -> {
                val fragment = target as DetailsFragment
                val rateUsData = argument as RateUsData
                val viewModel = fragment.requireViewModel() as DetailsViewModel
                viewModel.repository.saveRateUsData(rateUsData)
                Unit
            }
            1 -> {
                val fragment = target as RecurringFragment
                // leaseId may be null and is passed on as a null extra.
                val leaseId = argument as String?
                val activity = fragment.requireActivity()
                fragment.startActivity(Intent(activity, LeaseDetailsActivity::class.java).putExtra("leaseId", leaseId))
                Unit
            }
            2 -> {
                val fragment = target as ApplicationsFragment
                val state = argument as androidx.paging.LoadState.Error
                val response = (fragment.requireViewModel() as ApplicationsViewModel).apiErrorMapper.toErrorResponse(state.error)
                fragment.handleErrors(response, false) { FragmentAction(17, fragment, response).invoke() }
                Unit
            }
            3 -> {
                val fragment = target as AutopayViewFragment
                val recurring = argument as LeaseRecurring
                fragment.startProgress()
                val viewModel = fragment.requireViewModel() as RecurringPaymentsViewModel
                // This throws if the recurring has no autopay. It is marked disabled locally
                // before the coroutine starts.
                val autopay = recurring.autopay!!
                autopay.isEnabled = false
                viewModel.viewModelScope.launch { disableAutopayContinuation(viewModel, autopay) }
                Unit
            }
            4 -> {
                target as AppSettingsLauncher
                val activity = argument as FragmentActivity
                // target is only cast, never used. The settings screen is opened for this app's
                // own package.
                val packageName = activity.packageName
                val uri = Uri.fromParts("package", packageName, null)
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
                intent.addFlags(268435456)
                activity.startActivity(intent)
                Unit
            }
            6 -> {
                val fragment = target as BradeNixFragment
                val thread = argument as com.mobile.whitelabel.models.details.Thread
                val navController = FragmentNavigation.findNavController(fragment)
                val setup = ChatDataSetup(thread.id, title = fragment.chatTitle, data = ChatData())
                // The hosting activity is finished right after navigating to the chat.
                navController.navigate(ActionBradeNixToChat(setup))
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
            9 -> {
                val searchData = target as QuickSearchData?
                val fragment = argument as HomeSearchFragment
                // With no saved search, nothing is stored and the type is FIND_A_PLACE.
                if (searchData != null) {
                    val boundBoxViewModel = fragment.requireViewModel() as HomeSearchViewModel
                    boundBoxViewModel.dataStore.saveBoundBox(searchData.lastSearchCityBbox)
                    val cityViewModel = fragment.requireViewModel() as HomeSearchViewModel
                    cityViewModel.dataStore.saveCityName(searchData.lastSearchCityName, true)
                }
                val viewModel = fragment.requireViewModel() as HomeSearchViewModel
                val type = if (searchData == null) {
                    SearchType.FIND_A_PLACE
                } else {
                    SearchType.CONTINUE_SEARCH
                }
                val analytics: Analytics = viewModel.analytics
                // Guests log the guest search event with either type. Signed-in users log only
                // when continuing a search.
                if (viewModel.dataStore.preferences.getBoolean("is_guest_mode", false)) {
                    analytics.logEvent(
                        AnalyticsEventNames.TENANT_GUEST_SEARCH,
                        mapOf("searchType" to type.analyticsValue)
                    )
                } else if (type == SearchType.CONTINUE_SEARCH) {
                    analytics.logEvent(AnalyticsEventNames.TENANT_HOME_CONTINUES_SEARCH)
                }
                NavigationHelper.navigate(R.id.action_to_search_place, FragmentNavigation.findNavController(fragment))
                Unit
            }
            10 -> {
                val fragment = target as LanvoZoViewFragment
                val context = fragment.requireContext()
                val dialog = fragment.dialog
                val uriContext = fragment.requireContext()
                openFileWithErrorDialog(context, dialog, LocalFiles.uriFor(uriContext, (argument as Res.SUCCESS<*>).data as File))
                Unit
            }
            11 -> {
                val fragment = target as SendMessageFragment
                val thread = ((argument as Res.SUCCESS<*>).data as SendQuestionResponse).thread
                val navController = FragmentNavigation.findNavController(fragment)
                val setup = ChatDataSetup(thread!!.id, title = fragment.chatTitle, data = ChatData())
                // The hosting activity is finished right after navigating to the chat.
                navController.navigate(ActionSendMessageToChat(setup))
                fragment.requireActivity().finish()
                Unit
            }
            12 -> {
                val fragment = target as SendMessageFragment
                val rateUsData = argument as RateUsData
                val viewModel = fragment.requireViewModel() as SendMessageViewModel
                viewModel.repository.saveRateUsData(rateUsData)
                Unit
            }
            13 -> {
                val fragment = target as TransactionDetailsFragment
                val maintenanceRequestId = argument as String
                val navController = FragmentNavigation.findNavController(fragment)
                // A non-numeric id throws NumberFormatException.
                val id = maintenanceRequestId.toInt()
                navController.navigate(MaintenanceRequestsAction(id, MaintenanceRequestScreenTypes.VIEW))
                Unit
            }
            18 -> {
                val activity = target as ScreeningActivity
                val screening = argument as Screening
                ScreeningActivity.navigateToScreening(
                    activity,
                    R.id.screening_info,
                    null,
                    null,
                    screening.expiresAt,
                    screening.packageType
                )
                Unit
            }
            22 -> {
                val fragment = target as ChatMembersFragment
                val request = argument as ChatMaintenanceRequest
                val navController = FragmentNavigation.findNavController(fragment)
                // A non-numeric id throws NumberFormatException.
                val id = request.id.toInt()
                navController.navigate(ActionToMaintenanceRequests(id, MaintenanceRequestScreenTypes.VIEW))
                Unit
            }
            23 -> {
                (target as Chip).text = (argument as Ref.ObjectRef<*>).element as String?
                Unit
            }
            24 -> {
                val fragment = target as ListOfListingsFragment
                val rateUsData = argument as RateUsData
                val viewModel = fragment.requireViewModel() as ListOfListingsViewModel
                viewModel.dataStore.saveRateUsData(rateUsData)
                Unit
            }
            28 -> {
                val fragment = target as PaymentsMainFragment
                val payments = argument as Payments
                // Card payments open the card sheet. Any other type opens manual bank account
                // entry with the instant verification flag.
                if (fragment.paymentType == PaymentTypes.CARD) {
                    val callback = PaymentsMainCallback(fragment, 6)
                    CreationCardBottomSheet(callback).show(fragment.requireActivity().supportFragmentManager, "")
                } else {
                    val activity = fragment.requireActivity()
                    val intent = Intent(activity, ManualBankAccountActivity::class.java)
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

/*
 * Runs one deferred UI action, chosen by requestCode, when it is invoked. target and argument are
 * cast to the types that code expects. Depending on the code, the branch starts the lease details
 * activity, handles a paging error, opens the app's settings screen or a file, saves rate-us data,
 * or navigates to a maintenance request. Each branch returns Unit. An unknown code throws
 * IllegalArgumentException, and a target or argument of the wrong type throws ClassCastException
 * at its cast. The instance is itself a function value, so it can be handed on as a callback and
 * run later.
 */
package app.actions

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.listings.search.ListOfListingsViewModel
import app.messages.SendMessageViewModel
import app.search.HomeSearchViewModel
import navigation.NavigationHelper
import analytics.Analytics
import applications2.ApplicationsViewModel
import localfiles.LocalFiles
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.mobile.whitelabel.enums.SearchType
import com.mobile.whitelabel.models.QuickSearchData
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.mobile.whitelabel.models.screening.Screening
import com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment
import com.mobile.whitelabel.presentation.main.applications.lanvozo.view.LanvoZoViewFragment
import com.mobile.whitelabel.presentation.main.applications.screening.ScreeningActivity
import com.mobile.whitelabel.presentation.main.details.messages.sm.SendMessageFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.RecurringFragment
import com.mobile.whitelabel.presentation.main.home.search.HomeSearchFragment
import com.mobile.whitelabel.presentation.main.messages.chat.members.ChatMembersFragment
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.TransactionDetailsFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsActivity
import com.tenantcloud.tenant.R
import app.events.openFileWithErrorDialog
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import fragmentactions.FragmentAction
import maintenance.navigation.ActionToMaintenanceRequests
import permissions.AppSettingsLauncher
import transactiondetails.MaintenanceRequestsAction
import java.io.File

/**
 * The request codes of ActionDispatcher that no app code builds any more (their screens' callers
 * were rewritten), moved here unchanged so that ActionDispatcher does not tie every screen it
 * once served to the dialogs that run it. Left out of the build (left-out.txt).
 */
class ActionDispatcherPending(
    val requestCode: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (requestCode) {
            1 -> {
                val fragment = target as RecurringFragment
                // leaseId may be null and is passed on as a null extra.
                val leaseId = argument as String?
                val activity = fragment.requireActivity()
                // The lease details activity receives the id under the extra key leaseId.
                fragment.startActivity(Intent(activity, LeaseDetailsActivity::class.java).putExtra("leaseId", leaseId))
                Unit
            }
            2 -> {
                val fragment = target as ApplicationsFragment
                val state = argument as androidx.paging.LoadState.Error
                // The paging error's throwable is mapped through the view model's ErrorMapper into
                // the response that handleErrors receives.
                val response = (fragment.requireViewModel() as ApplicationsViewModel).apiErrorMapper.toErrorResponse(state.error)
                // The lambda passed along runs FragmentAction code 17 with the same fragment and
                // response.
                fragment.handleErrors(response, false) { FragmentAction(17, fragment, response).invoke() }
                Unit
            }
            4 -> {
                target as AppSettingsLauncher
                val activity = argument as FragmentActivity
                // target is only cast, never used. The settings screen is opened for this app's
                // own package.
                val packageName = activity.packageName
                val uri = Uri.fromParts("package", packageName, null)
                // The action string is the same one as
                // Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and the package URI points that
                // screen at this app.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
                intent.addFlags(268435456)
                activity.startActivity(intent)
                Unit
            }
            10 -> {
                val fragment = target as LanvoZoViewFragment
                val context = fragment.requireContext()
                val dialog = fragment.dialog
                val uriContext = fragment.requireContext()
                // The argument must be a Res.SUCCESS whose data is a File. LocalFiles.uriFor turns
                // that File into a Uri, which is opened together with the fragment's dialog.
                openFileWithErrorDialog(context, dialog, LocalFiles.uriFor(uriContext, (argument as Res.SUCCESS<*>).data as File))
                Unit
            }
            12 -> {
                val fragment = target as SendMessageFragment
                val rateUsData = argument as RateUsData
                val viewModel = fragment.requireViewModel() as SendMessageViewModel
                // Code 24 saves the same kind of data, but through its view model's dataStore
                // instead of a repository.
                viewModel.repository.saveRateUsData(rateUsData)
                Unit
            }
            13 -> {
                val fragment = target as TransactionDetailsFragment
                val maintenanceRequestId = argument as String
                val navController = FragmentNavigation.findNavController(fragment)
                // A non-numeric id throws NumberFormatException.
                val id = maintenanceRequestId.toInt()
                // The maintenance request is opened in VIEW mode.
                navController.navigate(MaintenanceRequestsAction(id, MaintenanceRequestScreenTypes.VIEW))
                Unit
            }
            18 -> {
                val activity = target as ScreeningActivity
                val screening = argument as Screening
                // From the screening, only expiresAt and packageType are used; the two nulls are
                // passed as they stand.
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
                // Works like code 13, except that the id comes from the chat request and the
                // action is ActionToMaintenanceRequests.
                navController.navigate(ActionToMaintenanceRequests(id, MaintenanceRequestScreenTypes.VIEW))
                Unit
            }
            24 -> {
                val fragment = target as ListOfListingsFragment
                val rateUsData = argument as RateUsData
                val viewModel = fragment.requireViewModel() as ListOfListingsViewModel
                viewModel.dataStore.saveRateUsData(rateUsData)
                Unit
            }
            else -> throw IllegalArgumentException("Unknown request code " + requestCode)
        }
    }
}

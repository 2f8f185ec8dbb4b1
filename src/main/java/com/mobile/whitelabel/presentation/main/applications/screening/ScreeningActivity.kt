/*
 * Runs the screening flow inside one activity. On start it either opens the identity-verification
 * screen of the screening navigation graph or shows progress and asks the view model to create a
 * verification session for the screening id taken from the intent arguments. Every UI state the
 * view model emits goes to ScreeningResultHandler kind 0. A result from the activity started
 * through resultLauncher repeats the session request. Navigation inflates the graph again, sets
 * the chosen start destination and passes the intent extras, with any given issue, payer, expiry
 * and package values added, as the graph arguments.
 */
package com.mobile.whitelabel.presentation.main.applications.screening

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.databinding.ActivityScreeningBinding
import com.mobile.whitelabel.enums.ScreeningRequestTypes
import com.mobile.whitelabel.utils.common.ScreeningIssueTypes
import com.tenantcloud.tenant.R
import screening.ScreeningActivityArgs
import screening.ScreeningReportViewModel
import screening.ScreeningResultHandler
import screening3.ScreeningState
import android.widget.Toast
import app.dialog.actions.DialogType

class ScreeningActivity : BaseActivity<ActivityScreeningBinding, ScreeningReportViewModel>(
    ScreeningReportViewModel::class
) {

    val viewModelDelegate = navArgs<ScreeningActivityArgs>()
    private val arguments by viewModelDelegate
    /**
     * The launcher is registered in a property initializer so the registration happens before the
     * activity is started, which the Activity Result API requires.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::onResultLauncherResult
    )

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The combined-flow flag from the intent arguments sets the visible value before the first
        // state arrives.
        requireViewModel().applicationObservable.visible.value = arguments.isCombinedFlow
        handleIssueType()
        // This observer is registered after handleIssueType has already requested a session. It
        // still gets the result, because LiveData hands its latest value to an observer once it
        // becomes active.
        requireViewModel().uiState.observe(this) { ScreeningResultHandler(this, 0)(it) }
    }

    private fun handleScreeningState(state: ScreeningState) {
        when (state) {
            is ScreeningState.ShouldShowMessage -> onShowMessage(state.message)
            is ScreeningState.WrongPackageName -> {
                showDialog(message = getString(R.string.screening_result_wrong))
            }
            is ScreeningState.ScreeningReportCloseApplication -> {
                finish()
            }
            is ScreeningState.ApplicationFeeAlreadyPaid -> {
                showDialog(
                    message = getString(R.string.attach_property_additional_application_fee_paid),
                    dialogType = DialogType.SUCCESS
                )
            }
            is ScreeningState.OnScreeningError -> {
                Toast.makeText(this, getString(state.errorMessage), Toast.LENGTH_SHORT).show()
            }
            is ScreeningState.NotificationPermissionDeniedErrorMessage -> {
                Toast.makeText(this, getString(R.string.permission_will_miss_payment_notification_will_not_be_received), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onResultLauncherResult(activityResult: ActivityResult) {
        // A result from the launched activity (the checkout) loads the screening again, so its
        // paid state is checked anew.
        startProgress()
        requireViewModel().createVerificationSession(arguments.screeningId)
    }

    fun handleIssueType() {
        // Only SCREENING_VERIFY_IDENTITY goes straight to the verify screen, with no session
        // request. Every other status, including a null one, shows progress and loads the
        // screening.
        when (arguments.statusType) {
            ScreeningIssueTypes.SCREENING_VERIFY_IDENTITY -> navigateToScreening(
                this, R.id.screening_issue_verify
            )

            else -> {
                startProgress()
                requireViewModel().createVerificationSession(arguments.screeningId)
            }
        }
    }

    private fun onShowMessage(message: String) {
        showDialog(title = getString(R.string.report_done), message = message, dialogType = DialogType.SUCCESS)
    }

    /** Opens [viewId] of the screening graph with the given issue, payer, expiry and package. */
    fun navigateToScreening(
        viewId: Int,
        screeningIssueType: ScreeningIssueTypes? = null,
        paymentResponsible: ScreeningRequestTypes? = null,
        screeningExpiration: String? = null,
        screeningPackage: String? = null
    ) = navigateToScreening(this, viewId, screeningIssueType, paymentResponsible, screeningExpiration, screeningPackage)

    companion object {
        private const val DEFAULT_FLAG = 0

        fun navigateToScreening(
            activity: ScreeningActivity,
            destinationId: Int,
            statusType: ScreeningIssueTypes? = null,
            requestStatusType: ScreeningRequestTypes? = null,
            expiresAtDate: String? = null,
            packageType: String? = null
        ) {
            // The cast fails if R.id.nav_host_fragment_screening is not a NavHostFragment, so the
            // layout must host the screening graph there.
            val host =
                activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_screening) as NavHostFragment
            val navController = host.navController
            val graph = navController.navInflater.inflate(R.navigation.nav_screening)
            // If the intent has no extras, bundle is null. None of the optional values are stored,
            // and the graph starts with null arguments.
            val bundle = activity.intent.extras
            // Each value is written only when it is non-null, so passing null keeps whatever the
            // intent already carried under that key.
            if (statusType != null && bundle != null) bundle.putSerializable("status_type", statusType)
            if (requestStatusType != null && bundle != null) bundle.putSerializable(
                "request_status_type", requestStatusType
            )
            if (expiresAtDate != null && bundle != null) bundle.putSerializable("expires_at_date", expiresAtDate)
            if (packageType != null && bundle != null) bundle.putSerializable("package_type", packageType)
            // The start destination must be set before setGraph, because setGraph navigates to the
            // graph's start destination right away with the given arguments.
            graph.setStartDestination(destinationId)
            navController.setGraph(graph, bundle)
        }
    }
}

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
import screening.ScreeningState

class ScreeningActivity : BaseActivity<ActivityScreeningBinding, ScreeningReportViewModel>(
    ScreeningReportViewModel::class
) {

    private val arguments by navArgs<ScreeningActivityArgs>()
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::onResultLauncherResult
    )

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The application block is shown only for the combined flow.
        requireViewModel().applicationObservable.visible.value = arguments.isCombinedFlow
        // The issue type is handled before observing the UI state. The session request started
        // here reports back through that state.
        handleIssueType()
        requireViewModel().uiState.observe(this) { state -> handleScreeningState(state) }
    }

    private fun handleScreeningState(state: ScreeningState) {
        when (state) {
            is ScreeningState.ShouldShowMessage -> onShowMessage(state.message)
            is ScreeningState.WrongPackageName -> {
                requireViewModel().messageHandler.handleThrowableString(getString(R.string.screening_result_wrong))
            }
            is ScreeningState.ScreeningReportCloseApplication -> {
                onTenantUpFlowClosed(Intents.newIntentForScreening())
            }
            is ScreeningState.ApplicationFeeAlreadyPaid -> {
                requireViewModel().messageHandler.handleResId(
                    R.string.attach_property_additional_application_fee_paid, true
                )
            }
            is ScreeningState.OnScreeningError -> {
                outputsProvider.showToast(getString(state.errorMessage))
            }
            is ScreeningState.NotificationPermissionDeniedErrorMessage -> {
                outputsProvider.showToast(getString(R.string.permission_will_miss_payment_notification_will_not_be_received))
            }
        }
    }

    private fun onResultLauncherResult(activityResult: ActivityResult) {
        // A result from the launched activity triggers a check of the payment action.
        onScreeningReportResult(activityResult) { requireViewModel().callingActivityHandler.checkPaymentActionResult() }
    }

    fun handleIssueType() {
        // Identity verification opens its issue screen directly. Every other status type starts
        // progress and creates a verification session for the given screening id.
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
        onDialogOkClick(getString(R.string.report_done), message) {
            Events.notifyApplicationsReceived()
        }
    }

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
            val host =
                activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_screening) as NavHostFragment
            val navController = host.navController
            val graph = navController.navInflater.inflate(R.navigation.nav_screening)
            // The launching intent's extras are changed in place and passed as the graph
            // arguments. If the intent has no extras, none of the optional values are added and
            // the graph gets null arguments.
            val bundle = activity.intent.extras
            // Each non-null optional value overwrites the matching key in the extras. Null values
            // keep whatever the intent already held.
            if (statusType != null && bundle != null) bundle.putSerializable("status_type", statusType)
            if (requestStatusType != null && bundle != null) bundle.putSerializable(
                "request_status_type", requestStatusType
            )
            if (expiresAtDate != null && bundle != null) bundle.putSerializable("expires_at_date", expiresAtDate)
            if (packageType != null && bundle != null) bundle.putSerializable("package_type", packageType)
            // The start destination must be set before the graph is attached, so navigation opens
            // at destinationId rather than the graph's default start.
            graph.setStartDestination(destinationId)
            navController.setGraph(graph, bundle)
        }
    }
}

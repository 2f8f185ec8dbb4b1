package screening3

// Lines of ScreeningActivity (HEAD before this session's mend) replaced there, kept here verbatim: calls of a message/outputs framework that exists nowhere (messageHandler, outputsProvider, Intents, onScreeningReportResult, callingActivityHandler, onDialogOkClick, Events); the activity now uses showDialog, Toast and ScreeningResultHandler.
// This file stays out of the build.
class ScreeningActivityUnbuilt {
    fun replacedLines() {
    private val arguments by navArgs<ScreeningActivityArgs>()
        requireViewModel().uiState.observe(this) { state -> handleScreeningState(state) }
                requireViewModel().messageHandler.handleThrowableString(getString(R.string.screening_result_wrong))
                onTenantUpFlowClosed(Intents.newIntentForScreening())
                requireViewModel().messageHandler.handleResId(
                    R.string.attach_property_additional_application_fee_paid, true
                outputsProvider.showToast(getString(state.errorMessage))
                outputsProvider.showToast(getString(R.string.permission_will_miss_payment_notification_will_not_be_received))
        // A result from the launched activity triggers a check of the payment action.
        onScreeningReportResult(activityResult) { requireViewModel().callingActivityHandler.checkPaymentActionResult() }
        onDialogOkClick(getString(R.string.report_done), message) {
            Events.notifyApplicationsReceived()
    }
}

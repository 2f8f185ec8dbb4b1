package screening3

import androidx.annotation.StringRes

/** The outcomes the screening screen tells the user about. */
sealed class ScreeningState {
    /** A finished report: [message] is shown with the report-done title. */
    data class ShouldShowMessage(val message: String) : ScreeningState()

    /** The screening belongs to another package. */
    object WrongPackageName : ScreeningState()

    /** The report closed the application flow. */
    object ScreeningReportCloseApplication : ScreeningState()

    /** The application fee was paid before. */
    object ApplicationFeeAlreadyPaid : ScreeningState()

    /** The screening failed with the message [errorMessage]. */
    data class OnScreeningError(@StringRes val errorMessage: Int) : ScreeningState()

    /** Notifications are not allowed, so payment notifications will not arrive. */
    object NotificationPermissionDeniedErrorMessage : ScreeningState()
}

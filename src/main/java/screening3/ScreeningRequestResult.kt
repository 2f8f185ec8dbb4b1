package screening3

/** What became of the tenant's answer to a screening request. */
sealed class ScreeningRequestResult {
    /** The request was accepted ([isAccepted]) or declined; [message] is the server's note, if any. */
    data class Success(val isAccepted: Boolean, val message: String? = null) : ScreeningRequestResult()

    /** The session token was refused; [state] is the screening to buy again. */
    data class TokenError(val state: Any?) : ScreeningRequestResult()

    object Error : ScreeningRequestResult()

    object Loading : ScreeningRequestResult()

    /** The same request was sent again too soon. */
    object DebounceScreening : ScreeningRequestResult()

    /** The applicant was screened before. */
    object PreviouslyScreenedError : ScreeningRequestResult()

    /** Screening is not allowed in the property's state. */
    object ElvSysError : ScreeningRequestResult()
}

// Stand-in for Google's reCAPTCHA Enterprise client (com.google.android.recaptcha, not served):
// the client's failure type and its error codes. The local client never fails, but the app's
// error mapper reads these.
package com.google.android.recaptcha

class RecaptchaException(val errorCode: RecaptchaErrorCode, message: String? = null) : Exception(message)

enum class RecaptchaErrorCode {
    UNKNOWN_ERROR,
    NETWORK_ERROR,
    INVALID_SITEKEY,
    INVALID_KEYTYPE,
    INVALID_PACKAGE_NAME,
    INVALID_ACTION,
    INVALID_TIMEOUT,
    INTERNAL_ERROR,
}

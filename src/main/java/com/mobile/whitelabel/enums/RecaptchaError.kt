package com.mobile.whitelabel.enums

import androidx.annotation.StringRes
import com.mobile.whitelabel.models.error.ErrorStatus
import com.tenantcloud.tenant.R

/**
 * How a failed captcha check is shown: the message and the error status for each error code of
 * the captcha client (matched by the code's name). A network failure reads as no connection;
 * every other failure as a captcha problem.
 */
enum class RecaptchaError(@StringRes val resId: Int, val errorStatus: ErrorStatus) {
    NETWORK_ERROR(R.string.captcha_error_message, ErrorStatus.NO_CONNECTION),
    INVALID_SITEKEY(R.string.captcha_error_message, ErrorStatus.BAD_RESPONSE),
    INVALID_KEYTYPE(R.string.captcha_error_message, ErrorStatus.BAD_RESPONSE),
    INVALID_PACKAGE_NAME(R.string.captcha_error_message, ErrorStatus.BAD_RESPONSE),
    INVALID_ACTION(R.string.captcha_error_message, ErrorStatus.BAD_RESPONSE),
    INVALID_TIMEOUT(R.string.captcha_error_message, ErrorStatus.BAD_RESPONSE),
    INTERNAL_ERROR(R.string.captcha_error_message, ErrorStatus.BAD_RESPONSE),
    UNKNOWN_ERROR(R.string.captcha_error_message, ErrorStatus.BAD_RESPONSE);

    companion object {
        /** The entry named like [errorCode]; UNKNOWN_ERROR for any other code. */
        fun fromErrorCode(errorCode: Any?): RecaptchaError =
            entries.firstOrNull { it.name == errorCode?.toString() } ?: UNKNOWN_ERROR
    }
}

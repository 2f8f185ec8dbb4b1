/*
 * Maps a Retrofit HttpException's status code to an app exception type. Codes 400, 401, 403, 404,
 * 429, 500 and 503 each get their own type, and any other code returns the HttpException itself.
 */
package com.mobile.whitelabel.base.extension

import app.error.ApiErrorException
import app.error.ErrorMessageException
import app.error.MessageException
import app.error.StorageException
import app.error.SyncException
import app.error.ValidationException
import app.error.MaintenanceModeException
import retrofit2.HttpException

fun HttpException.handleHttpException(): Exception = when (this.code()) {
    400 -> SyncException()
    401 -> ErrorMessageException(this.message())
    403 -> ApiErrorException(this, this.message())
    404 -> StorageException()
    429 -> ValidationException()
    // For 500, the HTTP status message is set on the new exception after it is built.
    500 -> MessageException().apply {
        message = this@handleHttpException.message()
    }
    503 -> MaintenanceModeException()
    else -> this
}

package app.error

import retrofit2.HttpException as n

/**
 * Exception that wraps a failed request's exception together with an error message.
 */
class ApiErrorException(exception: n, message: String?) : Exception() {
    /**
     * Exception() is called without a message, so message comes only from this override and may be
     * null.
     */
    val exception: n = exception
    override val message: String? = message
}

package app.error

import retrofit2.HttpException

/**
 * Exception that wraps a failed request's exception together with an error message.
 */
class ApiErrorException(exception: HttpException, message: String?) : Exception() {
    /**
     * Exception() is called without a message, so message comes only from this override and may be
     * null.
     */
    val exception: HttpException = exception
    override val message: String? = message
}

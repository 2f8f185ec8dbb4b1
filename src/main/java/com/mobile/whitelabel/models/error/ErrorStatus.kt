/*
 * Lists the kinds of failure an ErrorResponse can carry; EMPTY_RESPONSE is the default there.
 */
package com.mobile.whitelabel.models.error

enum class ErrorStatus {
    PROCESSED,
    FORBIDDEN,
    NO_CONNECTION,
    BAD_RESPONSE,
    TIMEOUT,
    EMPTY_RESPONSE,
    NOT_DEFINED,
    UNAUTHORIZED,
    SUSPENDED,
    PAGINATION_ERROR,
    NOT_FOUND,
    MAINTENANCE_MODE,
    INVALID_VERSION,
    TOO_MANY_ATTEMPTS
}

/*
 * Turns an authentication error message into a numeric key.
 */
package com.mobile.whitelabel.enums

enum class AuthenticateErrorType(
    val key: Int,
    val value: String
) {
    TOKEN_HAS_BEEN_REVOKED(1, "Token has been revoked"),
    CANNOT_DECRYPT_REFRESH_TOKEN(2, "Cannot decrypt the refresh token"),
    OTHER(3, "");

    companion object {
        fun find(value: String?): Int {
            // This is a substring test. OTHER's empty text is contained in every string, so it
            // must stay last, and null input yields 3.
            return entries.find { it.value in value.orEmpty() }?.key ?: OTHER.key
        }
    }
}

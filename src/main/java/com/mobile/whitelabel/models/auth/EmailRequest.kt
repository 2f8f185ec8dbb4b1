/*
 * Request body holding a single non-null email address.
 */
package com.mobile.whitelabel.models.auth

data class EmailRequest(
    val email: String
)

/*
 * Wraps the one email address needed to request that a code be resent.
 */
package com.mobile.whitelabel.models.auth.confirmation

data class ResendCodeRequest(
    val email: String
)

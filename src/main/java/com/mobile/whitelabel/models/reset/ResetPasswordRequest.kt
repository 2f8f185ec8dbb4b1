/*
 * Carries the password reset payload, and Gson writes annotated fields under snake_case JSON keys.
 */
package com.mobile.whitelabel.models.reset

import com.google.gson.annotations.SerializedName

/**
 * Only email is required. Fingerprint and twoFactorAuthCode are var, so they can be set after
 * construction.
 */
data class ResetPasswordRequest(
    val email: String,

    @SerializedName("confirmation_code")
    val confirmationCode: Any? = null,
    val password: String? = null,

    @SerializedName("password_confirmation")
    val passwordConfirmation: String? = null,
    var fingerprint: String? = null,

    @SerializedName("two_factor_auth_code")
    var twoFactorAuthCode: String? = null
)

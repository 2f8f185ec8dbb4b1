/*
 * Bundles email, confirmation code and fingerprint for sign-up email verification; Gson serializes
 * the code as confirmation_code.
 */
package com.mobile.whitelabel.models.auth

import com.google.gson.annotations.SerializedName

data class SignUpEmailVerificationRequest(
    val email: String?,
    @SerializedName("confirmation_code")
    val confirmationCode: String?,
    @SerializedName("fingerprint")
    val fingerprint: String?
)

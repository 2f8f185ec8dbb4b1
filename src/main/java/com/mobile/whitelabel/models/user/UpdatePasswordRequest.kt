/*
 * Gson body for a password change: the current password, the new password and its confirmation.
 */
package com.mobile.whitelabel.models.user

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
    @SerializedName("password_current")
    val passwordCurrent: String,
    val password: String,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String
)

/*
 * Code, email and current password; email, unannotated, serializes under its property name.
 */
package com.mobile.whitelabel.models.user

import com.google.gson.annotations.SerializedName

data class ConfirmChangeEmailRequest(
    @SerializedName("code")
    val code: String,
    val email: String,
    @SerializedName("password_current")
    val passwordCurrent: String
)

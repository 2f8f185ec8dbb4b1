/*
 * Password plus its confirmation, the latter serialized as password_confirmation.
 */
package com.mobile.whitelabel.models.user

import com.google.gson.annotations.SerializedName

data class CreatePasswordRequest(
    val password: String,

    @SerializedName("password_confirmation")
    val passwordConfirmation: String,
)

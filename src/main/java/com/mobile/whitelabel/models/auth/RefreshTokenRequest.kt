/*
 * Token refresh body using snake_case keys for grant type and refresh token; every field is
 * non-null.
 */
package com.mobile.whitelabel.models.auth

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    val fingerprint: String,
    @SerializedName("grant_type")
    val grantType: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)

/*
 * Gson model of the sign-up reply whose token fields map from snake_case JSON keys; every field is
 * nullable, so absent keys stay null.
 */
package com.mobile.whitelabel.models.auth

import com.google.gson.annotations.SerializedName

data class CreateUserResponse(
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("token_type")
    val tokenType: String?,
    @SerializedName("expires_in")
    val expiresIn: Long?,
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("redirect_type")
    val redirectType: String?,
    val email: String?
)

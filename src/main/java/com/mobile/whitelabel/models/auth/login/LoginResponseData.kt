/*
 * Carries a login response, with Gson mapping snake_case JSON keys onto these properties; every
 * field is nullable, so a missing key leaves null.
 */
package com.mobile.whitelabel.models.auth.login

import com.google.gson.annotations.SerializedName

/**
 * email has no SerializedName, so it reads the JSON key email.
 */
class LoginResponseData(

        /**
         * Values of the response data
         */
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

package com.mobile.whitelabel.models.auth.login

import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * The time zone defaults to the device's default zone ID, read when the object is built. Role
 * defaults to "tenant", and requireRole defaults to true.
 */
data class SocialLoginRequestData(

        /**
         * ID token of social provider
         */
        @SerializedName("id_token")
        val idToken: String?,

        /**
         * Access token of social provider
         */
        @SerializedName("access_token")
        val accessToken: String?,
        /**
         * Time zone of the user
         */
        @SerializedName("time_zone")
        val timeZone: String? = TimeZone.getDefault().id,

        /**
         * Tenant role
         */
        val role: String? = "tenant",

        /**
         * Bool value need to role
         */
        @SerializedName("require_role")
        val requireRole: Boolean = true
)

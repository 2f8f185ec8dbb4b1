package com.mobile.whitelabel.models.auth.login

/**
 * Request for login by access token
 */
data class LoginByTokenRequestData(

        /**
         * Access token of the user
         */
        val accessToken: String?,

        /**
         * Device key
         */
        val fingerprint: String,

        /**
         * Remember the user
         */
        val remember: Boolean = true
)

package com.mobile.whitelabel.models.auth.login

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.CaptchaEventsTypes

/**
 * Gson sends the captcha fields under the g-recaptcha-* keys. The event defaults to the login
 * event value prefixed with "custom_", and reCaptcha is mutable so it can be filled in after
 * construction.
 */
data class LoginRequestData(

        /**
         * Email of the user
         */
        val email: String,
        /**
         * Password of the user
         */
        val password: String,

        /**
         * Device key
         */
        val fingerprint: String,

        /**
         *  Captcha response key
         * */
        @SerializedName("g-recaptcha-response")
        var reCaptcha: String? = null,

        /**
         * Captcha action type
         */
        @SerializedName("g-recaptcha-event")
        val event: String = "custom_" + CaptchaEventsTypes.LOGIN.value,

        /**
         * Boolean value for remember method
         */
        val remember: Boolean = true,

        /**
         * Platform
         */
        @SerializedName("g-recaptcha-platform")
        val platform: String = "tc_android_native"

)

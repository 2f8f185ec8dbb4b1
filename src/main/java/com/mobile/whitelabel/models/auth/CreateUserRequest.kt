/*
 * Sign-up request body serialized with Gson, carrying account fields, an optional social profile
 * and reCAPTCHA metadata.
 */
package com.mobile.whitelabel.models.auth

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.CaptchaEventsTypes
import com.mobile.whitelabel.models.auth.login.SocialLoginResponseData
import java.util.TimeZone

data class CreateUserRequest(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val password: String?,
    @SerializedName("socializer_profile")
    val socializerProfile: SocialLoginResponseData? = null,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String?,
    val fingerprint: String? = null,
    @SerializedName("g-recaptcha-response")
    var reCaptcha: String? = null,
    @SerializedName("g-recaptcha-event")
    val event: String = "custom_".plus(CaptchaEventsTypes.SIGN_UP.value),
    @SerializedName("g-recaptcha-platform")
    val platform: String = "tc_android_native",
    @SerializedName("time_zone")
    val timeZone: String = TimeZone.getDefault().id,
    val role: String = "tenant"
)

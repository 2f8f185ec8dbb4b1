/*
 * Gson maps client_secret and ephemeral_key_secret to camel-case properties; only the ephemeral
 * secret may be null.
 */
package com.mobile.whitelabel.models.verification

import com.google.gson.annotations.SerializedName

data class ResponseVerificationPayment(
    var id: String,
    @SerializedName("client_secret")
    var clientSecret: String,
    @SerializedName("ephemeral_key_secret")
    var ephemeralKeySecret: String?
)

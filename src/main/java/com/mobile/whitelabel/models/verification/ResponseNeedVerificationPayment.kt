/*
 * Gson reads the JSON key "denied" into isDeniedVerification via SerializedName.
 */
package com.mobile.whitelabel.models.verification

import com.google.gson.annotations.SerializedName

data class ResponseNeedVerificationPayment(
    @SerializedName("denied")
    var isDeniedVerification: Boolean
)

package com.mobile.whitelabel.models.screening.verify.info

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to submitted screening information: who pays for the screening (a
 * ScreeningRequestTypes value) and whether the renter must still verify their identity.
 */
data class ProvideInformation(
    @SerializedName("payment_responsible")
    val paymentResponsible: String? = null,
    @SerializedName("is_awaiting_renter_identity_verification")
    val isAwaitingRenterIdentityVerification: Boolean = false
)

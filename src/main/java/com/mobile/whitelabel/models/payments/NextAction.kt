/*
 * Gson-mapped next step for a payment; the JSON key verify_with_microdeposits fills
 * verifyWithMicrodeposits.
 */
package com.mobile.whitelabel.models.payments

import com.google.gson.annotations.SerializedName

data class NextAction(
    var type: String? = null,
    @SerializedName("verify_with_microdeposits")
    var verifyWithMicrodeposits: MicroDeposits? = null
)

/*
 * Holds an optional microdeposit type, mapped to the microdeposit_type key.
 */
package com.mobile.whitelabel.models.payments

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.MicrodepositTypes

data class MicroDeposits(
    @SerializedName("microdeposit_type")
    var microdepositType: MicrodepositTypes? = null,
)

/*
 * Fee wrapper whose single field Gson fills from the "stripe_connect" key.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.google.gson.annotations.SerializedName

data class CalculatedFee(
    @SerializedName("stripe_connect") val stripeConnectFee: StripeConnectFee,
)

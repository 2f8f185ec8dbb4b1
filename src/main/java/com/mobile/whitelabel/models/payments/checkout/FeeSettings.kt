/*
 * Parcelable fee configuration whose Stripe Connect settings Gson reads from the stripe_connect
 * key.
 */
package com.mobile.whitelabel.models.payments.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class FeeSettings(
    @SerializedName("stripe_connect") val stripeConnectSettings: StripeConnectSettings
) : Parcelable

/*
 * Holds the Stripe Connect entry, keyed stripe_connect for both Gson and Moshi, and parcelable
 * between Android components.
 */
package com.mobile.whitelabel.models.user.auth

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserGateway(
    @SerializedName("stripe_connect")
    @Json(name = "stripe_connect")
    val stripeConnect: UserStripeConnect? = null
) : Parcelable

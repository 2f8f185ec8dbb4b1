/*
 * Parcelable wrapper that holds an optional StripeConnect value read from the stripe_connect key
 * by either Gson or Moshi.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class BlockedPayments(
        @SerializedName("stripe_connect")
        @Json(name = "stripe_connect")
        val stripeConnect: StripeConnect? = null) : Parcelable

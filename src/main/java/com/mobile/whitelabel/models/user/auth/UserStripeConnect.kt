/*
 * Stripe Connect status flags and a currency list, parcelable, with snake_case keys declared for
 * both Gson and Moshi.
 */
package com.mobile.whitelabel.models.user.auth

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserStripeConnect(
    @SerializedName("is_active")
    @Json(name = "is_active")
    val isActive: Boolean? = null,
    @SerializedName("is_allowed")
    @Json(name = "is_allowed")
    val isAllowed: Boolean? = null,
    val currencies: List<String>? = null
) : Parcelable

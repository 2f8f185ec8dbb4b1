package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Both annotations map "bank_account", so Gson and the Moshi reader agree; null means the
 * flag was absent.
 */
@Parcelize
data class StripeConnect(
    val card: Boolean? = null,

    @SerializedName("bank_account")
    @Json(name = "bank_account")
    val bankAccount: Boolean? = null
) : Parcelable

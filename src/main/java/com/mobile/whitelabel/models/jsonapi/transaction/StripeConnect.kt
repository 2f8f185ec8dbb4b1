package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.squareup.moshi.Json as JsonFieldName

import kotlinx.parcelize.Parcelize

/**
 * Both annotations map "bank_account", so Gson and the JsonFieldName reader agree; null means the
 * flag was absent.
 */
@Parcelize
data class StripeConnect(
    val card: Boolean? = null,

    @SerializedName("bank_account")
    @JsonFieldName(name = "bank_account")
    val bankAccount: Boolean? = null
) : Parcelable

/*
 * Amount and client ID, mapped from client_id under both Moshi and Gson; fields default to null.
 */
package com.mobile.whitelabel.models.leases

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Split(
    val amount: Double? = null,
    @Json(name = "client_id")
    @SerializedName("client_id")
    val clientId: Long? = null
) : Parcelable

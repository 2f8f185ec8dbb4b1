/*
 * Postal address model; Gson maps the JSON keys address1 and address2 onto addressOne and
 * addressTwo, and Parcelize generates its Parcelable implementation.
 */
package com.mobile.whitelabel.models.mapbox

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(@SerializedName("address1") val addressOne: String,
                   @SerializedName("address2") val addressTwo: String,
                   val city: String,
                   val state: String,
                   val zip: String,
                   val country: String) : Parcelable, BaseModel

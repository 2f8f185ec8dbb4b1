/*
 * Holds a postal address of five required strings, with Gson mapping the JSON key address1 onto
 * addressOne, and parcels them in declaration order.
 */
package com.mobile.whitelabel.models.mapbox

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListingAddress(
    @SerializedName("address1")
    val addressOne: String,
    val city: String,
    val state: String,
    val zip: String,
    val country: String
) : Parcelable, BaseModel {
    /**
     * Reads the five strings in write order. Each !! throws NullPointerException if a slot holds
     * null, and the non-null properties keep writeToParcel from writing one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressOne)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(country)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ListingAddress> {
        override fun createFromParcel(parcel: Parcel): ListingAddress {
            return ListingAddress(parcel)
        }

        override fun newArray(size: Int): Array<ListingAddress?> {
            return arrayOfNulls(size)
        }
    }
}

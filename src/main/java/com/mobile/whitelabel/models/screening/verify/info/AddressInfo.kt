/*
 * Holds an address read from JSON and formats it for display. Gson resolves fields through
 * SerializedName, including the alternate keys, while Moshi has a Json name only on streetAddress.
 * The data travels between components as a Parcelable whose seven strings are written and read in
 * constructor order.
 */
package com.mobile.whitelabel.models.screening.verify.info

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.squareup.moshi.Json

data class AddressInfo(
    @SerializedName(value = "zip", alternate = ["postal_code"])
    var zip: String?,
    @Json(name = "street_address")
    @SerializedName(value = "street_address")
    var streetAddress: String?,
    @SerializedName(value = "city", alternate = ["locality"])
    var city: String?,
    @SerializedName(value = "state", alternate = ["state_code"])
    val state: String?,
    val county: String?,
    @SerializedName(value = "place_id")
    var placeId: String?,
    @SerializedName(value = "country", alternate = ["country_code"])
    val country: String?
) : Parcelable {

    val residentAddress: String
        get() {
            // For example, street "1 Main St", city "Springfield", state "IL", empty zip and null
            // country give "1 Main St,\nSpringfield, IL". county and placeId never appear in the
            // result.
            return StringBuilder().apply {
                if (!streetAddress.isNullOrEmpty())
                    append(streetAddress)
                // isNotEmpty is called on the StringBuilder receiver of apply, so the line break
                // follows only a non-empty street.
                if (isNotEmpty()) append(",\n")
                if (!city.isNullOrEmpty()) append(city)
                if (!state.isNullOrEmpty()) append(", ").append(state)
                if (!zip.isNullOrEmpty()) append(", ").append(zip)
                if (!country.isNullOrEmpty()) append(", ").append(country)
            }.toString()
        }

    /**
     * county, placeId and country are not checked, so an address that has only a country still
     * counts as empty.
     */
    fun isEmpty(): Boolean = zip.isNullOrEmpty() && streetAddress.isNullOrEmpty() && city.isNullOrEmpty() && state.isNullOrEmpty()

    /**
     * The write order must match the constructor parameter order that createFromParcel reads back
     * positionally.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zip)
        parcel.writeString(streetAddress)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(county)
        parcel.writeString(placeId)
        parcel.writeString(country)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddressInfo> {
        override fun createFromParcel(parcel: Parcel): AddressInfo {
            // The reads go in the same order as writeToParcel: zip, street, city, state, county,
            // placeId, country.
            return AddressInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This exposes CREATOR as the static field that Android's Parcel requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddressInfo> = Creator()
    }
}

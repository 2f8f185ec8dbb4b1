/*
 * Holds two optional string attributes of a geocoding feature, with Gson mapping short_code onto
 * shortCode, and parcels them as two strings in declaration order.
 */
package com.mobile.whitelabel.models.mapbox

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GeoProperty(
    val wikidata: String?,
    @SerializedName("short_code")
    val shortCode: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * GeoFeature calls this right after its own presence flag and reads it back through the Parcel
     * constructor, so this order is part of GeoFeature's layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wikidata)
        parcel.writeString(shortCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GeoProperty> {
        override fun createFromParcel(parcel: Parcel): GeoProperty {
            return GeoProperty(parcel)
        }

        override fun newArray(size: Int): Array<GeoProperty?> {
            return arrayOfNulls(size)
        }
    }
}

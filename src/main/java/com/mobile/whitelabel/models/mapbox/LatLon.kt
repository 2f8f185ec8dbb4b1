/*
 * Holds a latitude and longitude pair and parcels it as exactly two doubles, with no presence
 * flags because both values are non-null.
 */
package com.mobile.whitelabel.models.mapbox

import android.os.Parcel
import android.os.Parcelable

data class LatLon(
    val lat: Double,
    val lon: Double
) : Parcelable {
    /**
     * Reads lat before lon, as the writer does; swapping the reads would transpose the pair.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LatLon> {
        override fun createFromParcel(parcel: Parcel): LatLon {
            return LatLon(parcel)
        }

        override fun newArray(size: Int): Array<LatLon?> {
            return arrayOfNulls(size)
        }
    }
}

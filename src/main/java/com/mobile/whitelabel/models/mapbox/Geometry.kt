/*
 * Holds a geometry type name and a flat list of coordinate doubles, and parcels them so that
 * GeoFeature can embed a Geometry inline.
 */
package com.mobile.whitelabel.models.mapbox

import android.os.Parcel
import android.os.Parcelable

data class Geometry(
    val type: String?,
    val coordinates: List<Double>?
) : Parcelable {
    /**
     * Reads type and then a presence flag. On 1 it reads a size and that many doubles, matching
     * writeToParcel, so coordinates [a, b] travel as 1, 2, a, b.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readDouble() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        if (coordinates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coordinates.size)
            for (value in coordinates) {
                parcel.writeDouble(value)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Geometry> {
        override fun createFromParcel(parcel: Parcel): Geometry {
            return Geometry(parcel)
        }

        override fun newArray(size: Int): Array<Geometry?> {
            return arrayOfNulls(size)
        }
    }
}

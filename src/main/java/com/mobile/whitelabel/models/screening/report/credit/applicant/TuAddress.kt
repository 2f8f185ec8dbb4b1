/*
 * Holds one address record, filled by Moshi from capitalized JSON keys and passed between Android
 * components as a Parcelable. The parcel constructor reads the eight nullable strings in exactly
 * the order writeToParcel writes them, so any added or reordered field must change both together.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TuAddress(
    @Json(name ="StreetAddress")
    val streetAddress : String?,
    @Json(name ="City")
    val city : String?,
    @Json(name ="State")
    val state : String?,
    @Json(name ="PostalCode")
    val postalCode : String?,
    @Json(name ="DateReported")
    val dateReported : String?,
    @Json(name ="SourceIndicator")
    val sourceIndicator : String?,
    @Json(name ="AddressQualifier")
    val addressQualifier : String?,
    @Json(name ="Status")
    val status : String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Null fields are written as null strings and come back as null from readString, so missing
     * JSON values survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(streetAddress)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(postalCode)
        dest.writeString(dateReported)
        dest.writeString(sourceIndicator)
        dest.writeString(addressQualifier)
        dest.writeString(status)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TuAddress> {
        override fun createFromParcel(parcel: Parcel): TuAddress {
            return TuAddress(parcel)
        }

        override fun newArray(size: Int): Array<TuAddress?> {
            return arrayOfNulls(size)
        }
    }
}

package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as o_2

data class TuAddress(
    @o_2(name ="StreetAddress")
    val streetAddress : String?,
    @o_2(name ="City")
    val city : String?,
    @o_2(name ="State")
    val state : String?,
    @o_2(name ="PostalCode")
    val postalCode : String?,
    @o_2(name ="DateReported")
    val dateReported : String?,
    @o_2(name ="SourceIndicator")
    val sourceIndicator : String?,
    @o_2(name ="AddressQualifier")
    val addressQualifier : String?,
    @o_2(name ="Status")
    val status : String?,
) : Parcelable {
    /**
     * Reads the eight strings in the exact order writeToParcel writes them; reordering either side
     * shifts every field into the wrong property. readString returns null where null was written.
     */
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
     * Any field added to the class must be written here and read in the constructor at the same
     * position.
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
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TuAddress> {
        override fun createFromParcel(parcel: Parcel): TuAddress {
            return TuAddress(parcel)
        }

        override fun newArray(size: Int): Array<TuAddress?> {
            return arrayOfNulls(size)
        }
    }
}

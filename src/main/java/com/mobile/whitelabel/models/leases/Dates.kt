/*
 * Pairs an optional latest end date with a string-to-string map, and parcels the map as an entry
 * count followed by alternating key and value strings.
 */
package com.mobile.whitelabel.models.leases

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class Dates(
    val maxEndDate: String?,
    val nextInitiationDates: Map<String, String>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maxEndDate)
        // entry count first, then each key/value pair
        parcel.writeInt(nextInitiationDates.size)
        nextInitiationDates.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Dates> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Dates {
            val maxEndDate = parcel.readString()
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written, and the count presizes
            // it; a map of two entries is stored as 2 followed by four strings, and a count of 0
            // yields an empty map.
            val map = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                map.put(parcel.readString(), parcel.readString())
            }
            return Dates(maxEndDate, map as Map<String, String>)
        }

        override fun newArray(size: Int): Array<Dates?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dates> = Creator()
    }
}

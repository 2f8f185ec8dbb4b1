/*
 * Holds two optional utility-completion flags, which Moshi maps from snake_case JSON keys, and
 * parcels each nullable Boolean as a presence int followed, only when present, by a 0/1 value.
 */
package com.mobile.whitelabel.models.leases

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class LeaseMeta(
    @Json(name = "has_incomplete_utility_items")
    val hasIncompleteUtilityItems: Boolean? = null,

    @Json(name = "has_incomplete_utility_internet")
    val hasIncompleteUtilityInternet: Boolean? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each flag reads its presence int first and then
     * reads a value only when the flag is present, which matches the writes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * A null flag writes a single 0, and a non-null flag writes 1 and then its value, so null with
     * true produces 0, 1, 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hasIncompleteUtilityItems == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (hasIncompleteUtilityItems) 1 else 0)
        }
        if (hasIncompleteUtilityInternet == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (hasIncompleteUtilityInternet) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaseMeta> {
        override fun createFromParcel(parcel: Parcel): LeaseMeta {
            return LeaseMeta(parcel)
        }

        override fun newArray(size: Int): Array<LeaseMeta?> {
            return arrayOfNulls(size)
        }
    }
}

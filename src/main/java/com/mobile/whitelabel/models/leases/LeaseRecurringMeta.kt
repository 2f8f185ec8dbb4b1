/*
 * Describes a recurring lease charge as a Parcelable: its zero flag, next date, status, and
 * optional autopay and rules data. Gson maps isZero from "is_zero". The parcel code writes the
 * scalar fields first and puts a presence int before each optional nested object.
 */
package com.mobile.whitelabel.models.leases

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class LeaseRecurringMeta(
    @SerializedName("is_zero") val isZero: Boolean = false,
    val nextDate: String?,
    val status: String,
    val autopay: AutopayMeta?,
    val rules: Rules?
) : Parcelable {
    /**
     * The reads must mirror writeToParcel exactly. status is asserted non-null, and Rules is
     * restored through parcelableCreator, which looks up the creator for that class.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) AutopayMeta.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcelableCreator<Rules>().createFromParcel(parcel) else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isZero) 1 else 0)
        // writeString accepts null, so nextDate needs no presence flag of its own.
        dest.writeString(nextDate)
        dest.writeString(status)
        if (autopay == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            autopay.writeToParcel(dest, flags)
        }
        if (rules == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            rules.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaseRecurringMeta> {
        override fun createFromParcel(parcel: Parcel): LeaseRecurringMeta {
            return LeaseRecurringMeta(parcel)
        }

        override fun newArray(size: Int): Array<LeaseRecurringMeta?> {
            return arrayOfNulls(size)
        }
    }
}

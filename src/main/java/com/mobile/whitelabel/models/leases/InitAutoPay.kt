/*
 * Carries an autopay schedule type and a date string as a Parcelable, writing the enum by its name
 * and then the date, and rebuilding both in that same order.
 */
package com.mobile.whitelabel.models.leases

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.enums.AutopayScheduleTypes

data class InitAutoPay(
    val type: AutopayScheduleTypes,
    val date: String
) : Parcelable {
    /**
     * Reads the fields in write order; valueOf throws IllegalArgumentException if the stored name
     * matches no AutopayScheduleTypes constant.
     */
    constructor(parcel: Parcel) : this(
        AutopayScheduleTypes.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitAutoPay> {
        override fun createFromParcel(parcel: Parcel): InitAutoPay {
            return InitAutoPay(parcel)
        }

        override fun newArray(size: Int): Array<InitAutoPay?> {
            return arrayOfNulls(size)
        }
    }
}

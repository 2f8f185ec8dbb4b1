/*
 * A selectable time option pairing an AvailableOnTypes value with a checked flag, parceled as the
 * enum name followed by 1 or 0.
 */
package com.mobile.whitelabel.models.mr

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.enums.AvailableOnTypes

data class TimeItem(
    val availableOn: AvailableOnTypes,
    var isChecked: Boolean = false
) : Parcelable {
    /**
     * valueOf throws IllegalArgumentException if the stored name matches no current enum constant.
     */
    private constructor(parcel: Parcel) : this(
        AvailableOnTypes.valueOf(parcel.readString()!!),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(availableOn.name)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeItem> {
        override fun createFromParcel(parcel: Parcel): TimeItem {
            return TimeItem(parcel)
        }

        override fun newArray(size: Int): Array<TimeItem?> {
            return arrayOfNulls(size)
        }
    }
}

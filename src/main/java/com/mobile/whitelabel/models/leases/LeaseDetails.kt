/*
 * Bundles the rent charge with any additional recurring charges as a Parcelable, handing each item
 * to LeaseRecurring's own parcel code so the nested layout stays in step with that class.
 */
package com.mobile.whitelabel.models.leases

import android.os.Parcel
import android.os.Parcelable

data class LeaseDetails(
    val rent: LeaseRecurring,
    val additional: List<LeaseRecurring>
) : Parcelable {
    // Parcel layout: rent, then the number of additional items followed by each item
    constructor(parcel: Parcel) : this(
        rent = LeaseRecurring.CREATOR.createFromParcel(parcel),
        additional = parcel.readInt().let { count ->
            ArrayList<LeaseRecurring>(count).apply {
                // The list is presized to the count read; an empty list is written as a count of 0
                // and reads back with no items.
                repeat(count) { add(LeaseRecurring.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        rent.writeToParcel(dest, flags)
        // The size must come before the items so the reader knows how many records to consume,
        // e.g. two extra charges write 2, then both records.
        dest.writeInt(additional.size)
        for (item in additional) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaseDetails> {
        override fun createFromParcel(parcel: Parcel): LeaseDetails {
            return LeaseDetails(parcel)
        }

        override fun newArray(size: Int): Array<LeaseDetails?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds optional status, due-date, lease and schedule filter choices and parcels them by hand.
 * writeToParcel emits, for each field in turn, an Int presence marker (1 or 0) and then the value
 * when present. Creator reads the same sequence back in the same order, so the two must change
 * together.
 */
package com.mobile.whitelabel.models

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.enums.transations.filters.FilterDueDateEnum
import com.mobile.whitelabel.enums.transations.filters.FilterScheduleEnum
import com.mobile.whitelabel.enums.transations.filters.FilterStatusEnum
import com.mobile.whitelabel.models.rent.CustomLease
import kotlinx.parcelize.parcelableCreator

data class TransactionFiltersData(
    var status: FilterStatusEnum? = null,
    var dueDate: FilterDueDateEnum? = null,
    var lease: CustomLease? = null,
    var schedule: FilterScheduleEnum? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums go out as their constant names, and the lease writes itself through its own
     * writeToParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        status?.let {
            dest.writeInt(1)
            dest.writeString(status?.name)
        } ?: run {
            dest.writeInt(0)
        }
        dueDate?.let {
            dest.writeInt(1)
            dest.writeString(dueDate?.name)
        } ?: run {
            dest.writeInt(0)
        }
        lease?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        schedule?.let {
            dest.writeInt(1)
            dest.writeString(schedule?.name)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionFiltersData> = Creator()
    }

    class Creator : Parcelable.Creator<TransactionFiltersData> {
        override fun createFromParcel(parcel: Parcel): TransactionFiltersData {
            // Named arguments are evaluated in written order, matching the write order. A 0 marker
            // skips the value: a null status reads just 0, then moves on to the due-date marker.
            return TransactionFiltersData(
                status = if (parcel.readInt() == 0) null else FilterStatusEnum.valueOf(parcel.readString()!!),
                dueDate = if (parcel.readInt() == 0) null else FilterDueDateEnum.valueOf(parcel.readString()!!),
                lease = if (parcel.readInt() == 0) null else parcelableCreator<CustomLease>().createFromParcel(parcel),
                schedule = if (parcel.readInt() == 0) null else FilterScheduleEnum.valueOf(parcel.readString()!!)
            )
        }

        /**
         * Used by the platform to size arrays of this type; entries start null.
         */
        override fun newArray(size: Int): Array<TransactionFiltersData?> {
            return arrayOfNulls(size)
        }
    }
}

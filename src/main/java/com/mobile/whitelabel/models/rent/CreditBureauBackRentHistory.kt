/*
 * Holds the credit bureau back-rent history as two required period groups, active and past. Gson
 * reads them from JSON under the active_periods and past_periods names, and the class passes them
 * through Android parcels.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CreditBureauBackRentHistory(
        @SerializedName("active_periods")
        val activePeriods: CreditBureauBackRentPeriods,
        @SerializedName("past_periods")
        val pastPeriods: CreditBureauBackRentPeriods
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, active first and then past. Neither value is
     * nullable, so no presence flag is written.
     */
    private constructor(parcel: Parcel) : this(
            parcelableCreator<CreditBureauBackRentPeriods>().createFromParcel(parcel),
            parcelableCreator<CreditBureauBackRentPeriods>().createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        activePeriods.writeToParcel(parcel, flags)
        pastPeriods.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object itself serves as the CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<CreditBureauBackRentHistory> {
        override fun createFromParcel(parcel: Parcel): CreditBureauBackRentHistory {
            return CreditBureauBackRentHistory(parcel)
        }

        override fun newArray(size: Int): Array<CreditBureauBackRentHistory?> {
            return arrayOfNulls(size)
        }
    }
}

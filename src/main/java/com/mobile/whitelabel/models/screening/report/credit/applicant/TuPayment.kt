/*
 * Moves a year and month pair, either of which may be missing, between JSON (mapped by the Moshi
 * names) and an Android Parcel; writeToParcel and Creator.createFromParcel must handle the fields
 * in the same order.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TuPayment(
    @Json(name = "Year")
    val year: Int?,
    @Json(name = "Month")
    val month: Int?,
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(year)
        }
        if (month == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(month)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TuPayment> {
        override fun createFromParcel(parcel: Parcel): TuPayment {
            // Each argument reads its flag before its value, left to right, so year null and month
            // 3 are written as 0, 1, 3 and read back the same way.
            return TuPayment(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<TuPayment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TuPayment> = Creator()
    }
}

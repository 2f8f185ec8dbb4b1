/*
 * Holds six nullable past-due counts, mapped from JSON keys by Moshi through the @Json names, and
 * lets them travel in an Android Parcel. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order. Each field is stored as a flag int, then its value only when the
 * flag is nonzero.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant.summary

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PastDueItems(
    @Json(name = "InstallmentPastDue")
    val installmentPastDue: Int?,
    @Json(name = "OpenPastDue")
    val openPastDue: Int?,
    @Json(name = "RevolvingPastDue")
    val revolvingPastDue: Int?,
    @Json(name = "TotalPastDue")
    val totalPastDue: Int?,
    @Json(name = "MortgagePastDue")
    val mortgagePastDue: Int?,
    @Json(name = "ClosedWithBalPastDue")
    val closedWithBalPastDue: Int?
) : Parcelable {

    // Each nullable value is written as a presence flag (0/1) followed by the value when present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these six blocks must match the argument order in createFromParcel.
        // Swapping two blocks would silently give counts to the wrong properties, because every
        // value is an untagged int.
        installmentPastDue?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        openPastDue?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        revolvingPastDue?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        totalPastDue?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        mortgagePastDue?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        closedWithBalPastDue?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    /**
     * Returns 0 because only plain ints are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PastDueItems> = Creator()
    }

    class Creator : Parcelable.Creator<PastDueItems> {
        override fun createFromParcel(parcel: Parcel): PastDueItems {
            // Kotlin evaluates these arguments left to right, so each line reads its flag first
            // and then reads a value only if the flag is nonzero. A null costs one int and a
            // present count costs two. Example: installmentPastDue=3 and openPastDue=null are
            // written as 1,3,0, which reads back as 3 and then null.
            return PastDueItems(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<PastDueItems?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds credit summary totals parsed from JSON and lets Android pass them between components as a
 * Parcelable. writeToParcel writes the seven nullable Ints, each behind its presence flag, and
 * then the name. Creator.createFromParcel reads them back purely by position, so the order of
 * writes and reads must stay identical. CREATOR exposes that Creator to the Android framework.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant.summary

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * Credit summary totals, each of which may be absent. JSON keys come from the @Json
 * annotations.
 */
data class SummaryInfo(
    @Json(name = "Balance") val balance: Int?,
    @Json(name = "Count") val count: Int?,
    @Json(name = "CreditLimit") val creditLimit: Int?,
    @Json(name = "HighCredit") val highCredit: Int?,
    @Json(name = "MonthlyPayment") val monthlyPayment: Int?,
    @Json(name = "PercentCreditAvail") val percentCreditAvail: Int?,
    @Json(name = "PastDue") var pastDue: Int?,
    @Json(name = "Name") var name: String?
) : Parcelable {
    /**
     * The order of writes here is the parcel layout that createFromParcel reads by position. For
     * example, balance = null and count = 5 write 0, then 1, 5, then the next field's flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag (0 = null, 1 = value follows)
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(balance)
        }
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        if (creditLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(creditLimit)
        }
        if (highCredit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(highCredit)
        }
        if (monthlyPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(monthlyPayment)
        }
        if (percentCreditAvail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(percentCreditAvail)
        }
        // pastDue is a var, so Kotlin cannot smart-cast the property itself; copying it to a local
        // makes the null check narrow it to Int.
        val currentPastDue = pastDue
        if (currentPastDue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPastDue)
        }
        // No flag is needed here, because writeString accepts null and readString returns it.
        parcel.writeString(name)
    }

    /**
     * 0 says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SummaryInfo> {
        override fun createFromParcel(parcel: Parcel): SummaryInfo {
            // Kotlin evaluates these arguments left to right, so each flag is read before its
            // value. A 0 flag consumes only one Int, which keeps later fields aligned with what
            // writeToParcel wrote.
            return SummaryInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * The framework fills the returned null-initialised array with unparcelled items.
         */
        override fun newArray(size: Int): Array<SummaryInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryInfo> = Creator()
    }
}

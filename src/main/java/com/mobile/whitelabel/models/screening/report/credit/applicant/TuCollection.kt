/*
 * Holds one collection account from an applicant's credit report, with each property filled by
 * Moshi from the JSON key named in its annotation, and lets the record pass through an Android
 * Parcel. writeToParcel writes the fields in declaration order, and Creator.createFromParcel reads
 * them back in that same order as positional constructor arguments. Because of this, adding,
 * removing or reordering a property means changing both methods together. The three nullable Int
 * fields use a presence flag, while the String fields rely on Parcel's own null handling.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TuCollection(
    @Json(name = "AccountDesignator")
    val accountDesignator: String?,
    @Json(name = "AccountNumber")
    val accountNumber: String?,
    @Json(name = "AccountType")
    val accountType: String?,
    @Json(name = "CollectionAgencyName")
    val collectionAgencyName: String?,
    @Json(name = "CreditorsName")
    val creditorsName: String?,
    @Json(name = "CurrentBalance")
    val currentBalance: Int?,
    @Json(name = "CurrentMOP")
    val currentMOP: String?,
    @Json(name = "CustomerNumber")
    val customerNumber: String?,
    @Json(name = "DateClosed")
    val dateClosed: String?,
    @Json(name = "DateClosedIndicator")
    val dateClosedIndicator: String?,
    @Json(name = "DateOpened")
    val dateOpened: String?,
    @Json(name = "DateReported")
    val dateReported: String?,
    @Json(name = "DateVerified")
    val dateVerified: String?,
    @Json(name = "HighCredit")
    val highCredit: Int?,
    @Json(name = "IndustryCode")
    val industryCode: String?,
    @Json(name = "RemarksCode")
    val remarksCode: String?,
    @Json(name = "LoanType")
    val loanType: String?,
    @Json(name = "PastDue")
    val pastDue: Int?,
    @Json(name = "VerificationIndicator")
    val verificationIndicator: String?,
    @Json(name = "CollectionComments")
    val collectionComments: String?
) : Parcelable {

    /**
     * The sequence of writes here must mirror the reads in Creator exactly, since a Parcel carries
     * no field names and one shifted read misaligns everything after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountDesignator)
        dest.writeString(accountNumber)
        dest.writeString(accountType)
        dest.writeString(collectionAgencyName)
        dest.writeString(creditorsName)
        // Nullable ints are written as a presence flag followed by the value
        currentBalance?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(currentMOP)
        dest.writeString(customerNumber)
        dest.writeString(dateClosed)
        dest.writeString(dateClosedIndicator)
        dest.writeString(dateOpened)
        dest.writeString(dateReported)
        dest.writeString(dateVerified)
        // For example, highCredit = 500 writes 1 then 500, while a null highCredit writes only 0.
        highCredit?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(industryCode)
        dest.writeString(remarksCode)
        dest.writeString(loanType)
        pastDue?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(verificationIndicator)
        dest.writeString(collectionComments)
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TuCollection> {
        /**
         * Kotlin evaluates these arguments left to right, so the reads run in write order. A flag
         * of 0 yields null and reads no value; any other flag reads the following int.
         */
        override fun createFromParcel(parcel: Parcel): TuCollection = TuCollection(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Supplies an empty, null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<TuCollection?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TuCollection> = Creator()
    }
}

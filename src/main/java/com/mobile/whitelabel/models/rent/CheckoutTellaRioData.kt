/*
 * Bundles the applicant's identity, lease and subscription identifiers, report texts and three
 * report-inclusion switches, plus optional credit bureau and address details, and passes them
 * between Android components as a Parcelable. The private parcel constructor and writeToParcel
 * must keep the same field order: nine strings, then three booleans as ints, then each nested
 * object behind a presence flag. Adding or reordering a field means changing both sides together.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauData
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo

data class CheckoutTellaRioData(
        val leaseId: String? = null,
        val firstName: String? = null,
        val middleName: String? = null,
        val lastName: String? = null,
        val ssn: String? = null,
        val birthday: String? = null,
        val subscriptionId: String? = null,
        val ongoingText: String? = null,
        val pastReportText: String? = null,
        val includeOngoingRentReport: Boolean = false,
        val includeBackRentReport: Boolean = false,
        val includeEndedLeases: Boolean = false,
        var creditBureauData: CreditBureauData? = null,
        var addressInfo: AddressInfo? = null
) : Parcelable {

    /**
     * Arguments are positional, so each read maps to the constructor parameter in declaration
     * order, and readString returns null for strings that were written as null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) {
                null
            } else {
                CreditBureauData.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                AddressInfo.CREATOR.createFromParcel(parcel)
            }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(leaseId)
        dest.writeString(firstName)
        dest.writeString(middleName)
        dest.writeString(lastName)
        dest.writeString(ssn)
        dest.writeString(birthday)
        dest.writeString(subscriptionId)
        dest.writeString(ongoingText)
        dest.writeString(pastReportText)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (includeOngoingRentReport) 1 else 0)
        dest.writeInt(if (includeBackRentReport) 1 else 0)
        dest.writeInt(if (includeEndedLeases) 1 else 0)
        dest.writeInt(if (creditBureauData == null) {
            0
        } else {
            1
        })
        creditBureauData?.writeToParcel(dest, flags)
        dest.writeInt(if (addressInfo == null) {
            0
        } else {
            1
        })
        addressInfo?.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutTellaRioData> {
            override fun createFromParcel(parcel: Parcel) = CheckoutTellaRioData(parcel)

            override fun newArray(size: Int): Array<CheckoutTellaRioData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

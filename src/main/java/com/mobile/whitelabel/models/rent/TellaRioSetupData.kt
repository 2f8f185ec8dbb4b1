/*
 * TellaRioSetupData bundles an ongoing flag and two credit-bureau objects so they can travel in a
 * Parcel. writeToParcel and createFromParcel must keep the same order: the flag as an int, then
 * LeaseCreditBureauInfo, then CreditBureauData.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauData

data class TellaRioSetupData(
    val hasOngoing: Boolean,
    val leaseCreditBureauInfo: LeaseCreditBureauInfo,
    val creditBureauData: CreditBureauData
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The flag is stored as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (hasOngoing) 1 else 0)
            // Nested objects are written without a null marker, which relies on both being
            // non-null.
            leaseCreditBureauInfo.writeToParcel(dest, flags)
            creditBureauData.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TellaRioSetupData> = object : Parcelable.Creator<TellaRioSetupData> {
            override fun createFromParcel(source: Parcel): TellaRioSetupData {
                return TellaRioSetupData(
                    source.readInt() != 0,
                    LeaseCreditBureauInfo.CREATOR.createFromParcel(source),
                    CreditBureauData.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TellaRioSetupData>(size)
        }
    }
}

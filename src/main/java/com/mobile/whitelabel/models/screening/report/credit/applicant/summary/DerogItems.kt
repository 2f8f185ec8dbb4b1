/*
 * Carries five counts from a credit report summary, each possibly missing, mapped from JSON
 * through the Moshi names and passed across an Android Parcel. writeToParcel stores every count as
 * a presence flag plus value in declaration order, and Creator.createFromParcel reads them back in
 * exactly that order.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant.summary

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DerogItems(
    @Json(name = "CollectionCount")
    val collectionCount: Int?,

    @Json(name = "HistNegTradelineCount")
    val histNegTradelineCount: Int?,

    @Json(name = "NegTradelineCount")
    val negTradelineCount: Int?,

    @Json(name = "OccuranceHistCount")
    val occuranceHistCount: Int?,

    @Json(name = "PublicRecordCount")
    val publicRecordCount: Int?,
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A count of zero is still written as 1, 0, which keeps it distinct from a missing count,
        // written as a single 0.
        if (collectionCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(collectionCount)
        }
        if (histNegTradelineCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(histNegTradelineCount)
        }
        if (negTradelineCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(negTradelineCount)
        }
        if (occuranceHistCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(occuranceHistCount)
        }
        if (publicRecordCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(publicRecordCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DerogItems> {
        override fun createFromParcel(parcel: Parcel): DerogItems {
            // Reads are positional: collectionCount 2 with the rest null arrives as 1, 2, 0, 0, 0,
            // 0, so the first flag pulls 2 and each later 0 yields null. A fully populated object
            // spans ten ints.
            return DerogItems(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<DerogItems?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DerogItems> = Creator()
    }
}

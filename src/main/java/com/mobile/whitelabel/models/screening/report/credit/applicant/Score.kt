/*
 * Holds one score block of a credit report, decoded by Moshi and passed between components as a
 * Parcelable. writeToParcel and the Creator share one layout: two strings, then an int flag for
 * each nullable value (0 for null, 1 for present) followed by the value itself. The factor list is
 * stored as its size followed by each Factor's own parcel data. Reading must consume the ints in
 * exactly this order.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class Score(
    @param:Json(name = "ScoreCard")
    val scoreCard: String?,
    @param:Json(name = "Results")
    val results: String?,
    @param:Json(name = "DerogatoryAlert")
    val derogatoryAlert: Boolean?,
    @param:Json(name = "FileInquiriesImpactedScore")
    val fileInquiriesImpactedScore: Boolean?,
    @param:Json(name = "Factors")
    val factors: List<Factor>?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scoreCard)
        dest.writeString(results)
        // Parcel has no nullable-boolean write, so a presence flag comes first: null writes a
        // single 0, true writes 1 then 1, and false writes 1 then 0.
        if (derogatoryAlert == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (derogatoryAlert) 1 else 0)
        }
        if (fileInquiriesImpactedScore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (fileInquiriesImpactedScore) 1 else 0)
        }
        if (factors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Size followed by each factor, without per-item null markers
            dest.writeInt(factors.size)
            for (factor in factors) {
                factor.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Score> {
        override fun createFromParcel(parcel: Parcel): Score {
            return Score(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    // Each readInt advances the parcel, so the flag is read first and the size
                    // only when the flag is nonzero. For example, a list of two factors is read as
                    // 1, then 2, then two Factor records.
                    val size = parcel.readInt()
                    val list = ArrayList<Factor>(size)
                    for (i in 0 until size) {
                        // parcelableCreator looks up Factor's CREATOR, which pairs with the
                        // factor.writeToParcel calls on the write side.
                        list.add(parcelableCreator<Factor>().createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<Score?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes the creator as the static CREATOR field that Android requires for unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Score> = Creator()
    }
}

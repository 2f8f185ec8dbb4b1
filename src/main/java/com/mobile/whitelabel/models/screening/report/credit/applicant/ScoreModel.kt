/*
 * Pairs a code and a score name with an optional Score for Moshi decoding and parceling. The
 * parcel holds code, then a presence int, then the Score's own data when it is present, then
 * scoreName.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class ScoreModel(
    @param:Json(name = "Code")
    val code: String?,
    @param:Json(name = "Score")
    val score: Score?,
    @param:Json(name = "ScoreName")
    val scoreName: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        // A 0 flag marks a null score, and the Creator reads this flag before deciding whether to
        // call Score.CREATOR.
        if (score == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Score's fields are written inline here, so scoreName lands after them and must
            // be read after them as well.
            score.writeToParcel(dest, flags)
        }
        dest.writeString(scoreName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ScoreModel> {
        override fun createFromParcel(parcel: Parcel): ScoreModel {
            return ScoreModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Score.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ScoreModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreModel> = Creator()
    }
}

/*
 * Wraps one optional string from the JSON key Indicator and makes it Parcelable, writing and
 * reading that single string.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FraudIndicators(


    @Json(name = "Indicator")
    val indicator: String?

) : Parcelable {



    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null indicator also round-trips as null.
        dest.writeString(indicator)
    }

    class Creator : Parcelable.Creator<FraudIndicators> {

        override fun createFromParcel(parcel: Parcel) =
            FraudIndicators(
                parcel.readString()
            )

        override fun newArray(size: Int): Array<FraudIndicators?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FraudIndicators> = FraudIndicators.Creator()

    }
}

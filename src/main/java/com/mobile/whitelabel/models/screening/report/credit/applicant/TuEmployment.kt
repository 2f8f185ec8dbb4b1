/*
 * Holds an applicant's employer name and verification date, filled by Moshi from the named JSON
 * keys, and carries both nullable strings through a Parcel in a fixed order.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TuEmployment(
    @Json(name = "EmployerName")
    val employerName: String?,
    @Json(name = "DateVerified")
    val dateVerified: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(employerName)
        dest.writeString(dateVerified)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TuEmployment> {
        override fun createFromParcel(parcel: Parcel): TuEmployment {
            // Arguments are evaluated left to right, so the first read gives employerName,
            // matching the write order in writeToParcel.
            return TuEmployment(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TuEmployment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TuEmployment> = Creator()
    }
}

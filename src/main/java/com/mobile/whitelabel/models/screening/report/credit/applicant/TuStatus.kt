/*
 * Holds the status fields of a credit report, parsed from JSON through the Moshi names and passed
 * between Android components as a Parcel. writeToParcel emits the six fields in declaration order
 * and Creator.createFromParcel consumes them in that same order, so adding or reordering a field
 * means changing both sides.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class TuStatus(
    @Json(name = "ReportDate")
    val reportDate: String?,

    @Json(name = "RecordFound")
    val recordFound: Int?,

    @Json(name = "FrozenFile")
    val frozenFile: Boolean?,

    @Json(name = "ThinFile")
    val thinFile: Boolean?,

    @Json(name = "BureauStatus")
    val bureauStatus: BureauStatus?,

    @Json(name = "AddressDiscrepancyIndicator")
    val addressDiscrepancyIndicator: String?,
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings need no flag: Parcel records a null string itself, and readString returns it as
        // null.
        dest.writeString(reportDate)
        if (recordFound == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recordFound)
        }
        if (frozenFile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false.
            dest.writeInt(if (frozenFile) 1 else 0)
        }
        if (thinFile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (thinFile) 1 else 0)
        }
        if (bureauStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested BureauStatus is written inline rather than through writeParcelable, so
            // the reader calls its creator directly.
            bureauStatus.writeToParcel(dest, flags)
        }
        dest.writeString(addressDiscrepancyIndicator)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TuStatus> {
        override fun createFromParcel(parcel: Parcel): TuStatus {
            // The BureauStatus creator must consume exactly what its writeToParcel wrote, or the
            // final readString reads from the wrong position.
            return TuStatus(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcelableCreator<BureauStatus>().createFromParcel(parcel) else null,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TuStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TuStatus> = Creator()
    }
}

/*
 * Holds seven optional values that Moshi maps from the JSON keys given in the @Json annotations,
 * and makes them Parcelable so the object can be passed between Android components. writeToParcel
 * flattens the fields in declaration order, and Creator.createFromParcel reads them back in that
 * same order. Any field that is added, removed or reordered must be changed in both methods.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class FileSummary(

    @Json(name = "FileHitIndicator")
    val fileHitIndicator: Int?,
    @Json(name = "SSNMatchIndicator")
    val ssnMatchIndicator: Int?,
    @Json(name = "FileMatchIndicator")
    val fileMatchIndicator: Int?,
    @Json(name = "ConsumerStatementIndicator")
    val consumerStatementIndicator: Boolean?,
    @Json(name = "Market")
    val market: String?,
    @Json(name = "SubMarket")
    val subMarket: String?,
    @Json(name = "InFileSinceDate")
    val inFileSinceDate: String?

) : Parcelable {



    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (fileHitIndicator == null) writeInt(0) else {
            writeInt(1)
            writeInt(fileHitIndicator)
        }
        if (ssnMatchIndicator == null) writeInt(0) else {
            writeInt(1)
            writeInt(ssnMatchIndicator)
        }
        if (fileMatchIndicator == null) writeInt(0) else {
            writeInt(1)
            writeInt(fileMatchIndicator)
        }
        if (consumerStatementIndicator == null) writeInt(0) else {
            writeInt(1)
            // The Boolean is stored as an int after its flag, and the reader turns any nonzero
            // value back into true: true writes 1 then 1, while null writes only a single 0.
            writeInt(if (consumerStatementIndicator) 1 else 0)
        }
        // writeString accepts null, so the strings need no presence flag.
        writeString(market)
        writeString(subMarket)
        writeString(inFileSinceDate)
    }

    class Creator : Parcelable.Creator<FileSummary> {

        /**
         * Each nullable value reads its flag first and reads a second int only when the flag is
         * nonzero, which matches the single int written for null.
         */
        override fun createFromParcel(parcel: Parcel) = FileSummary(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<FileSummary?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FileSummary> = FileSummary.Creator()

    }
}

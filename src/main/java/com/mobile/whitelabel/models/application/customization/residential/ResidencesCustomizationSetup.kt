/*
 * Carries the residences customization settings decoded by Moshi from snake_case JSON keys, and
 * passes them between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same order: the nullable shown flag, then minimumRecords,
 * then the nested ResidencesSetup.
 */
package com.mobile.whitelabel.models.application.customization.residential

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ResidencesCustomizationSetup(
    val shown: Boolean?,
    @Json(name = "minimum_records")
    val minimumRecords: Int,
    val fields: ResidencesSetup
) : Parcelable {
    class Creator : Parcelable.Creator<ResidencesCustomizationSetup> {
        override fun createFromParcel(parcel: Parcel): ResidencesCustomizationSetup {
            // shown takes two reads, a presence marker and then a value: 0 gives null, and 1,0
            // gives false.
            return ResidencesCustomizationSetup(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                ResidencesSetup.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResidencesCustomizationSetup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResidencesCustomizationSetup> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null shown writes only the 0 marker and no value int, which is why the reader checks
        // the marker before reading on.
        if (shown == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (shown) 1 else 0)
        }
        dest.writeInt(minimumRecords)
        // The nested setup is written inline and last, so ResidencesSetup.CREATOR resumes at
        // exactly this position.
        fields.writeToParcel(dest, flags)
    }
}

/*
 * Holds the reference-contact customization settings: whether they are shown, a minimum record
 * count and the per-field setup. Moshi maps the snake_case JSON key onto minimumRecords.
 * writeToParcel and CREATOR copy the class through an Android Parcel by hand, in one fixed order.
 */
package com.mobile.whitelabel.models.application.customization.contacts.reference

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class ReferenceContactCustomizationSetup(
    val shown: Boolean?,
    @Json(name = "minimum_records") val minimumRecords: Int,
    val fields: ReferenceContactSetup
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker followed by the boolean value as an int
        if(shown == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (shown) 1 else 0)
        }
        // minimumRecords always follows the shown block, and fields is written last; fields is
        // non-null, so it is written without a presence flag.
        parcel.writeInt(minimumRecords)
        fields.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferenceContactCustomizationSetup> {
        override fun createFromParcel(parcel: Parcel): ReferenceContactCustomizationSetup {
            // Kotlin evaluates these arguments left to right, so the reads follow writeToParcel's
            // order. For shown = false, the parcel holds 1, 0, then minimumRecords, then the
            // fields data.
            return ReferenceContactCustomizationSetup(
                if(parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0,
                parcel.readInt(),
                ReferenceContactSetup.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReferenceContactCustomizationSetup?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds six optional FieldRequired settings for residence entries and parcels them with a
 * hand-written layout. Each field is written as a presence int, 0 for null and 1 otherwise, and a
 * 1 is followed by that FieldRequired's own data. The fixed order is address, move-in/out dates,
 * rent, landlord name, landlord email and landlord phone. Creator reads the fields back in that
 * order. The class has no outer null marker of its own, because ResidencesCustomizationSetup
 * writes it unconditionally.
 */
package com.mobile.whitelabel.models.application.customization.residential

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.models.application.customization.FieldRequired
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class ResidencesSetup(
    val address: FieldRequired?,
    @Json(name = "move_in_out_dates")
    val moveInOutDates: FieldRequired?,
    val rent: FieldRequired?,
    @Json(name = "landlord_name")
    val landlordName: FieldRequired?,
    @Json(name = "landlord_email")
    val landlordEmail: FieldRequired?,
    @Json(name = "landlord_phone")
    val landlordPhone: FieldRequired?
) : Parcelable {
    class Creator : Parcelable.Creator<ResidencesSetup> {
        override fun createFromParcel(parcel: Parcel): ResidencesSetup {
            // Kotlin evaluates arguments left to right, so each marker is read just before its
            // payload. For example, markers 1 then 0 give an address read from the parcel and a
            // null moveInOutDates, and the next read is rent's marker.
            return ResidencesSetup(
                if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResidencesSetup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResidencesSetup> = Creator()
    }

    /**
     * Returning 0 declares that no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int = 0

    /**
     * The blocks below must mirror the argument order in Creator.createFromParcel. Swapping two of
     * them misaligns every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null field writes only the 0 marker, and none of FieldRequired's data follows it.
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        if (moveInOutDates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            moveInOutDates.writeToParcel(dest, flags)
        }
        if (rent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rent.writeToParcel(dest, flags)
        }
        if (landlordName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            landlordName.writeToParcel(dest, flags)
        }
        if (landlordEmail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            landlordEmail.writeToParcel(dest, flags)
        }
        if (landlordPhone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // This is the last write for the whole outer parcel as well, since
            // ResidencesCustomizationSetup writes nothing after its fields.
            landlordPhone.writeToParcel(dest, flags)
        }
    }
}

/*
 * Holds a FieldRequired setting for each additional applicant's details, keyed from snake_case
 * JSON through Moshi's @Json names, and parcels them by hand. The six nullable fields are written
 * in declaration order. Each is a 0 marker when null, or a 1 marker followed by the
 * FieldRequired's own data. The parcel constructor reverses this in the same order.
 */
package com.mobile.whitelabel.models.application.customization.applicants

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.application.customization.FieldRequired

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class ApplicantsSetup(
    @Json(name = "first_name")
    val firstName: FieldRequired?,
    @Json(name = "last_name")
    val lastName: FieldRequired?,
    val email: FieldRequired?,
    val phone: FieldRequired?,
    val relationship: FieldRequired?,
    @Json(name = "date_of_birth")
    val dateOfBirth: FieldRequired?,
) : Parcelable {
    /**
     * Each argument reads one marker int and, only when it is nonzero, reads the FieldRequired
     * payload through the parcelize creator. Example: with just firstName and relationship set,
     * the parcel holds 1, firstName data, 0, 0, 0, 1, relationship data, 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The null check smart-casts the val for the nested write; the order of these blocks must
        // match the constructor's argument order.
        if (firstName == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            firstName.writeToParcel(parcel, flags)
        }
        if (lastName == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            lastName.writeToParcel(parcel, flags)
        }
        if (email == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            email.writeToParcel(parcel, flags)
        }
        if (phone == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            phone.writeToParcel(parcel, flags)
        }
        if (relationship == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            relationship.writeToParcel(parcel, flags)
        }
        if (dateOfBirth == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            dateOfBirth.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * ApplicantsCustomizationSetup rebuilds its fields through createFromParcel here, and newArray
     * hands back slots that are all null.
     */
    companion object CREATOR : Parcelable.Creator<ApplicantsSetup> {
        override fun createFromParcel(parcel: Parcel): ApplicantsSetup {
            return ApplicantsSetup(parcel)
        }

        override fun newArray(size: Int): Array<ApplicantsSetup?> {
            return arrayOfNulls(size)
        }
    }
}

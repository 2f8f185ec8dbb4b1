/*
 * Holds a FieldRequired setting for each of the applicant's own details and makes them Parcelable
 * by hand. The settings are filled from JSON by Moshi, whose @Json names map snake_case keys to
 * the properties. Each of the seven nullable fields is written as an int presence marker: 0 for
 * null, or 1 followed by that FieldRequired's own data. The parcel constructor reads them back in
 * the same declaration order.
 */
package com.mobile.whitelabel.models.application.customization.applicant

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.application.customization.FieldRequired

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class ApplicantInfoSetup(
    @Json(name = "middle_name")
    val middleName: FieldRequired?,
    @Json(name = "date_of_birth")
    val dateOfBirth: FieldRequired?,
    val email: FieldRequired?,
    val phone: FieldRequired?,
    @Json(name = "preferred_move_in_date")
    val preferredMoveInDate: FieldRequired?,
    val about: FieldRequired?,
    val photo: FieldRequired?,
) : Parcelable {
    /**
     * Arguments are evaluated in order, so each readInt consumes one marker before its optional
     * payload; reordering here without matching writeToParcel misaligns every later read. Example:
     * with only email set, the parcel holds 0, 0, 1, email data, 0, 0, 0, 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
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
        // Checking the val for null smart-casts it to non-null in the else branch; every field
        // below repeats this marker-then-payload pattern.
        if (middleName == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            middleName.writeToParcel(parcel, flags)
        }
        if (dateOfBirth == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            dateOfBirth.writeToParcel(parcel, flags)
        }
        if (email == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            email.writeToParcel(parcel, flags)
        }
        if (phone == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            phone.writeToParcel(parcel, flags)
        }
        if (preferredMoveInDate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            preferredMoveInDate.writeToParcel(parcel, flags)
        }
        if (about == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            about.writeToParcel(parcel, flags)
        }
        if (photo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            photo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel is the entry used by ApplicantInfoCustomizationSetup, and newArray returns
     * slots that are all null, to be filled by the caller.
     */
    companion object CREATOR : Parcelable.Creator<ApplicantInfoSetup> {
        override fun createFromParcel(parcel: Parcel): ApplicantInfoSetup {
            return ApplicantInfoSetup(parcel)
        }

        override fun newArray(size: Int): Array<ApplicantInfoSetup?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs an optional shown flag with the additional-applicant field settings and flattens both into
 * a Parcel. The flag is written first and ApplicantsSetup's data follows directly after it.
 */
package com.mobile.whitelabel.models.application.customization.applicants

import android.os.Parcel
import android.os.Parcelable

import unnamed.ConcatHelper

data class ApplicantsCustomizationSetup(
    val shown: Boolean?,
    val fields: ApplicantsSetup,
) : Parcelable {
    /**
     * A nullable Boolean is read as two ints. A 0 marker means null. Otherwise the next int is the
     * value, with nonzero meaning true.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        ApplicantsSetup.createFromParcel(parcel),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The constructor expects this branch to leave a marker of 1 followed by the flag's int,
        // before the nested fields.
        if (shown == null) parcel.writeInt(0) else ConcatHelper.writeIntAndBoolean(parcel, 1, shown)
        fields.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplicantsCustomizationSetup> {
        override fun createFromParcel(parcel: Parcel): ApplicantsCustomizationSetup {
            return ApplicantsCustomizationSetup(parcel)
        }

        override fun newArray(size: Int): Array<ApplicantsCustomizationSetup?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps the applicant-info field settings so they can travel through a Parcel. It adds no data of
 * its own, and all reading and writing is handed to ApplicantInfoSetup.
 */
package com.mobile.whitelabel.models.application.customization.applicant

import android.os.Parcel
import android.os.Parcelable

data class ApplicantInfoCustomizationSetup(
    val fields: ApplicantInfoSetup,
) : Parcelable {
    /**
     * Reads nothing itself, so the parcel layout is exactly ApplicantInfoSetup's, and
     * writeToParcel below must keep writing only that.
     */
    constructor(parcel: Parcel) : this(
        ApplicantInfoSetup.createFromParcel(parcel),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        fields.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplicantInfoCustomizationSetup> {
        override fun createFromParcel(parcel: Parcel): ApplicantInfoCustomizationSetup {
            return ApplicantInfoCustomizationSetup(parcel)
        }

        override fun newArray(size: Int): Array<ApplicantInfoCustomizationSetup?> {
            return arrayOfNulls(size)
        }
    }
}

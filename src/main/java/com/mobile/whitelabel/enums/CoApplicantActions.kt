/*
 * Models the actions available on a co-applicant as a Parcelable sealed hierarchy: None carries
 * nothing, while Cancel and Unlink carry the id they act on.
 */
package com.mobile.whitelabel.enums

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CoApplicantActions : Parcelable {
    object None : CoApplicantActions() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder int that createFromParcel reads back; the two must stay paired
            // or later reads from the same parcel shift.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcelize generates the parcel code for the id-carrying cases, unlike the hand-written None.
     */
    @Parcelize
    data class Cancel(val invitationId: Int) : CoApplicantActions()

    @Parcelize
    data class Unlink(val applicationId: Int) : CoApplicantActions()
}

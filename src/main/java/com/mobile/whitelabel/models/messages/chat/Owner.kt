/*
 * Parcelable record of an owner's id, role and name. The parcel is written and read by position as
 * id, role, then name, so writeToParcel and CREATOR must change together. Reordering only one side
 * would silently swap the strings.
 */
package com.mobile.whitelabel.models.messages.chat

import android.os.Parcel
import android.os.Parcelable

data class Owner(

        val id: String,

        val role: String,

        val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(role)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Owner> = object : Parcelable.Creator<Owner> {
            // Each !! throws if the string read back is null, for example when the parcel was not
            // written by writeToParcel above.
            override fun createFromParcel(parcel: Parcel): Owner = Owner(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Owner?> = arrayOfNulls(size)
        }
    }
}

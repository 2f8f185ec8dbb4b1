/*
 * Holds a social login's identity and name details and flattens them into an Android Parcel by
 * hand, so the creator must read fields in exactly the order writeToParcel writes them.
 */
package com.mobile.whitelabel.models.auth

import android.os.Parcel
import android.os.Parcelable

data class SocialLoginInfo(
    val id: String,
    val provider: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val isSignUpGuestBanner: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SocialLoginInfo> {
        /**
         * A null id or provider in the parcel makes the !! assertion throw rather than build an
         * instance.
         */
        override fun createFromParcel(parcel: Parcel) = SocialLoginInfo(
            id = parcel.readString()!!,
            provider = parcel.readString()!!,
            email = parcel.readString(),
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            isSignUpGuestBanner = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SocialLoginInfo?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(provider)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        // The flag goes out as 1 or 0; on reading, any nonzero int counts as true.
        dest.writeInt(if (isSignUpGuestBanner) 1 else 0)
    }
}

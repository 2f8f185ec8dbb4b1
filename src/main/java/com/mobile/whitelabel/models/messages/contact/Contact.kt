/*
 * Parcelable contact with a name and an optional Avatar. It is written as the name string, an int
 * presence flag, then the avatar's data only when an avatar exists.
 */
package com.mobile.whitelabel.models.messages.contact

import android.os.Parcel
import android.os.Parcelable

data class Contact(

        val name: String,

        val avatar: Avatar?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null avatar writes just 0, while a present one writes 1 followed by its two photos.
        when (avatar) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                avatar.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {

            override fun createFromParcel(parcel: Parcel): Contact = Contact(
                    parcel.readString()!!,
                    when (parcel.readInt()) {
                        // Only 0 means no avatar, and any other flag value is treated as present;
                        // reads must consume exactly what was written so that an enclosing
                        // Participant read stays aligned.
                        0 -> null
                        else -> Avatar.CREATOR.createFromParcel(parcel)
                    }
            )

            override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
        }
    }
}

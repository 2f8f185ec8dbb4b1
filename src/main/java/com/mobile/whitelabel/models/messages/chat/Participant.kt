/*
 * Parcelable pairing of an optional Owner with a Contact. It flattens both into one parcel by
 * delegating to each part's own writeToParcel and CREATOR. The layout is an int flag, then Owner's
 * three strings only when the flag is 1, then Contact's data.
 */
package com.mobile.whitelabel.models.messages.chat

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.messages.contact.Contact

data class Participant(

        val owner: Owner?,

        val contact: Contact
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0/1 marker tells the reader whether owner strings follow; without it a null owner
        // would leave the reader unable to tell owner data from contact data.
        when (owner) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                owner.writeToParcel(parcel, flags)
            }
        }

        contact.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Participant> = object : Parcelable.Creator<Participant> {
            override fun createFromParcel(parcel: Parcel): Participant =
                    Participant(
                            if (parcel.readInt() == 0) null else Owner.CREATOR.createFromParcel(parcel),
                            Contact.CREATOR.createFromParcel(parcel)
                    )

            override fun newArray(size: Int): Array<Participant?> =
                    arrayOfNulls(size)
        }
    }
}

/*
 * Holds the author shown with a maintenance request: id, name, role and an optional avatar. The
 * parcel form is the id, the two strings and a 0/1 flag, followed by the avatar only when it is
 * present. CREATOR reads these back in the same order.
 */
package com.mobile.whitelabel.models.messages.chat

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.messages.contact.Avatar

data class ChatMaintenanceRequestAuthor(
        val id: Long,
        val name: String,
        val role: String,
        val avatar: Avatar?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(role)
        if(avatar == null) dest.writeInt(0x0) else {
            dest.writeInt(0x1)
            avatar.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatMaintenanceRequestAuthor> = object : Parcelable.Creator<ChatMaintenanceRequestAuthor> {
            override fun createFromParcel(parcel: Parcel): ChatMaintenanceRequestAuthor =
                ChatMaintenanceRequestAuthor(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { if(it == 0x0) null else Avatar.CREATOR.createFromParcel(parcel) }
                )

            override fun newArray(size: Int): Array<ChatMaintenanceRequestAuthor?> = arrayOfNulls(size)
        }
    }

}

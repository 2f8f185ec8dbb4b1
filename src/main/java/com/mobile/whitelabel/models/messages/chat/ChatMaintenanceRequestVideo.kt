/*
 * Wraps a maintenance-request video that carries only an optional preview file, whose sizes serve
 * as the avatar fallback in ChatMaintenanceRequest.avatarUrl. Its parcel form is just a 0/1 flag,
 * followed by the preview when it is present.
 */
package com.mobile.whitelabel.models.messages.chat

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.attachments.FileTCSimple

data class ChatMaintenanceRequestVideo(
    val preview: FileTCSimple?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(preview == null) dest.writeInt(0x0) else {
            dest.writeInt(0x1)
            preview.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatMaintenanceRequestVideo> = object : Parcelable.Creator<ChatMaintenanceRequestVideo> {
            override fun createFromParcel(parcel: Parcel): ChatMaintenanceRequestVideo =
                ChatMaintenanceRequestVideo(
                    parcel.readInt().let { if(it == 0x0) null else FileTCSimple.CREATOR.createFromParcel(parcel) }
                )

            override fun newArray(size: Int): Array<ChatMaintenanceRequestVideo?> = arrayOfNulls(size)
        }
    }
}

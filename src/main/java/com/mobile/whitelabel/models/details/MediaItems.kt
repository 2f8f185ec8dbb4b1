package com.mobile.whitelabel.models.details

import android.os.Parcel
import android.os.Parcelable

class MediaItems : ArrayList<MediaItem>(), Parcelable {
    companion object CREATOR : Parcelable.Creator<MediaItems> {
        override fun createFromParcel(parcel: Parcel): MediaItems {
            // Consumes the single int that writeToParcel writes, so the result is always an empty
            // list.
            parcel.readInt()
            return MediaItems()
        }

        override fun newArray(size: Int): Array<MediaItems?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is written; the list items are not parcelled
        dest.writeInt(1)
    }
}

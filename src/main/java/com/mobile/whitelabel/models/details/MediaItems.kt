package com.mobile.whitelabel.models.details

import android.os.Parcel
import android.os.Parcelable

class MediaItems : ArrayList<MediaItem>(), Parcelable {
    companion object CREATOR : Parcelable.Creator<MediaItems> {
        override fun createFromParcel(parcel: Parcel): MediaItems {
            // Consumes the marker int that writeToParcel writes, then reads back the list items.
            parcel.readInt()
            val items = MediaItems()
            parcel.readList(items, MediaItem::class.java.classLoader)
            return items
        }

        override fun newArray(size: Int): Array<MediaItems?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A marker is written, followed by the list items
        dest.writeInt(1)
        dest.writeList(this)
    }
}

package com.mobile.whitelabel.models.media

import android.os.Parcel
import android.os.Parcelable

class GalleryItems() : ArrayList<GalleryItem>(),Parcelable{
    companion object{
        /**
         * JvmField exposes CREATOR as the static field Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryItems> = Creator()
    }

    class Creator : Parcelable.Creator<GalleryItems> {
        override fun createFromParcel(parcel: Parcel): GalleryItems {
            // Consumes the single int writeToParcel writes, keeping the read position aligned with
            // the writer.
            parcel.readInt()
            return GalleryItems()
        }
        override fun newArray(size: Int) = arrayOfNulls<GalleryItems>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents() = 0
}

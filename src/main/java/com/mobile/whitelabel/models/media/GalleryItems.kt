/*
 * Makes a list of GalleryItem parcelable so it can be passed through an Android Parcel.
 * writeToParcel writes a marker int, then the count, then five strings per item in field order.
 * Creator.createFromParcel reads them back in exactly that order, so both sides must change
 * together.
 */
package com.mobile.whitelabel.models.media

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.enums.FileTypes

class GalleryItems() : ArrayList<GalleryItem>(),Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryItems> = Creator()
    }

    class Creator : Parcelable.Creator<GalleryItems> {
        override fun createFromParcel(parcel: Parcel): GalleryItems {
            // Consumes the marker int writeToParcel writes first, keeping the read position aligned with
            // the writer.
            parcel.readInt()
            return GalleryItems().apply {
                repeat(parcel.readInt()) {
                    // The type travels as its enum name, and valueOf throws if no FileTypes
                    // constant matches it. The !! also throws if any required string comes back
                    // null.
                    add(GalleryItem(parcel.readString()!!, FileTypes.valueOf(parcel.readString()!!),
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()))
                }
            }
        }
        override fun newArray(size: Int) = arrayOfNulls<GalleryItems>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeInt(size)
        for (item in this) {
            dest.writeString(item.id)
            dest.writeString(item.type.name)
            dest.writeString(item.url)
            dest.writeString(item.mediumUrl)
            // Only thumpUrl may be null, and the reader takes it without !!.
            dest.writeString(item.thumpUrl)
        }
    }

    override fun describeContents() = 0
}

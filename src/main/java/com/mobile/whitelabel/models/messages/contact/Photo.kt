/*
 * Parcelable image reference with a nullable url plus integer height and width. The fields are
 * written and read in the fixed order url, height, width.
 */
package com.mobile.whitelabel.models.messages.contact

import android.os.Parcel
import android.os.Parcelable

data class Photo(

        val url: String?,

        val height: Int,

        val width: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null url passes through writeString and readString as null, so unlike Contact's avatar
        // no presence flag is needed.
        parcel.writeString(url)
        parcel.writeInt(height)
        parcel.writeInt(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = object : Parcelable.Creator<Photo> {

            override fun createFromParcel(parcel: Parcel): Photo {
                // Height is read before width to match writeToParcel; swapping the two reads would
                // silently exchange the dimensions, since both are plain ints.
                return Photo(
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Photo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

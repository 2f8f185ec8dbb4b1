/*
 * Holds an image URL with its height and width, and is Parcelable so it can travel in an Android
 * Parcel.
 */
package com.mobile.whitelabel.models.user.image

import android.os.Parcel
import android.os.Parcelable

data class ImageSize(
    val url: String?,
    val height: Int,
    val width: Int
) : Parcelable {
    /**
     * Writes url, height and width in that order; createFromParcel must read them in the same
     * order or the values shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(height)
        parcel.writeInt(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageSize> = Creator()
    }

    class Creator : Parcelable.Creator<ImageSize> {
        override fun createFromParcel(parcel: Parcel): ImageSize {
            return ImageSize(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ImageSize?> {
            return arrayOfNulls(size)
        }

    }
}

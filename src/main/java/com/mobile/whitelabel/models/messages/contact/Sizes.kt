/*
 * Holds two Photo variants of one avatar, a larger one and a small one. Gson fills them from JSON
 * keys named by size. For parcels, they are written back to back with no separator.
 */
package com.mobile.whitelabel.models.messages.contact

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Sizes(

        @SerializedName(value = "150x150")
        val photo: Photo,

        @SerializedName(value = "70x70")
        val smallPhoto: Photo
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        photo.writeToParcel(parcel, flags)
        smallPhoto.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Sizes> = object : Parcelable.Creator<Sizes> {

            override fun createFromParcel(parcel: Parcel): Sizes {
                // The first Photo read fills photo and the second fills smallPhoto, mirroring the
                // write order; each read consumes one url string and two ints.
                return Sizes(
                        Photo.CREATOR.createFromParcel(parcel),
                        Photo.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Sizes?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Both 70 values match the size in smallPhoto's "70x70" JSON key.
         */
        const val SMALL_PHOTO_WIDTH = 70

        const val SMALL_PHOTO_HEIGHT = 70
    }
}

/*
 * Describes one media entry of a listing, with a URL in several sizes, and implements Parcelable
 * by hand. writeToParcel and CREATOR must keep the same field order. resolveMediaType turns the
 * type string into a FileTypes value.
 */
package com.mobile.whitelabel.models.details

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.enums.FileTypes

data class MediaItem(
    val mediaItemId: String?,
    val type: String?,
    val listingId: String?,
    val title: String?,
    val url: String,
    val cdnUrl: String?,
    val smallUrl: String?,
    val mediumUrl: String,
    val largeUrl: String
): Parcelable {
    companion object {
        const val PHOTO_ID = "Photo"
        const val VIDEO_ID = "Video"

        @JvmField
        val CREATOR = object: Parcelable.Creator<MediaItem> {
            override fun createFromParcel(parcel: Parcel): MediaItem {
                // Reads the nine strings in the order writeToParcel wrote them. The !! on url,
                // mediumUrl and largeUrl throws if a null was read there.
                return MediaItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MediaItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any other type, including null or a different letter case of Photo or Video, yields OTHER.
     */
    fun resolveMediaType(): FileTypes {
        return when (type) {
            PHOTO_ID -> FileTypes.IMAGE
            VIDEO_ID -> FileTypes.VIDEO
            else -> FileTypes.OTHER
        }
    }

    /**
     * Zero means no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaItemId)
        dest.writeString(type)
        dest.writeString(listingId)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(cdnUrl)
        dest.writeString(smallUrl)
        dest.writeString(mediumUrl)
        dest.writeString(largeUrl)

    }
}

/*
 * Groups optional tiny, preview and original ImageSize entries and parcels them as three
 * flag-prefixed blocks, one per field in declaration order.
 */
package com.mobile.whitelabel.models.user.image

import android.os.Parcel
import android.os.Parcelable

data class Sizes(
    val tiny: ImageSize?,
    val preview: ImageSize?,
    val original: ImageSize?
) : Parcelable {
    /**
     * Each field writes 1 followed by its url, height and width, or just 0 when null; for example,
     * with only original set the parcel holds 0, 0, 1, url, height, width.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tiny == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tiny.writeToParcel(parcel, flags)
        }
        if (preview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preview.writeToParcel(parcel, flags)
        }
        if (original == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            original.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sizes> = Creator()
    }

    class Creator : Parcelable.Creator<Sizes> {
        override fun createFromParcel(parcel: Parcel): Sizes {
            // Reads flags and sizes in constructor argument order, which matches the write order;
            // any nonzero flag counts as present, so only 0 means null.
            return Sizes(
                if (parcel.readInt() == 0) null else ImageSize.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) ImageSize.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ImageSize.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Sizes?> {
            return arrayOfNulls(size)
        }

    }
}

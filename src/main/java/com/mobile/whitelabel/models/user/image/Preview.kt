/*
 * Wraps an optional Sizes and makes it Parcelable by delegating to the parcel format of Sizes.
 */
package com.mobile.whitelabel.models.user.image

import android.os.Parcel
import android.os.Parcelable

data class Preview(
    val sizes: Sizes?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a presence flag, 0 for null or 1 otherwise, before the nested Sizes data.
        if (sizes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sizes.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Preview> {
        /**
         * Reads that flag first; 0 gives Preview(null) and reads nothing more from the parcel.
         */
        override fun createFromParcel(parcel: Parcel): Preview =
            Preview(if (parcel.readInt() == 0) null else Sizes.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int): Array<Preview?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Preview> = Creator()
    }
}

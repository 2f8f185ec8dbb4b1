/*
 * Parcelable wrapper around Sizes that writes nothing of its own. writeToParcel hands the parcel
 * straight to Sizes, and CREATOR reads it back through Sizes.CREATOR, so Avatar's parcel layout is
 * exactly that of Sizes.
 */
package com.mobile.whitelabel.models.messages.contact

import android.os.Parcel
import android.os.Parcelable

data class Avatar(

        val sizes: Sizes
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sizes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Avatar> = object : Parcelable.Creator<Avatar> {

            override fun createFromParcel(parcel: Parcel): Avatar = Avatar(Sizes.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<Avatar?> = arrayOfNulls(size)
        }
    }
}

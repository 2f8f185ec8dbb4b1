/*
 * Holds a show flag and an optional minimum for a customization option, with Moshi reading the
 * flag from the JSON key is_show, and parcels both as ints. The flag is written as 1 or 0,
 * followed by a presence marker and the minimum when it is set.
 */
package com.mobile.whitelabel.models.application.details

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CustomizationOption(
    @Json(name = "is_show")
    var isShow: Boolean,
    var minimum: Int? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isShow) 1 else 0)
        // Copying the mutable property into a local lets the compiler smart-cast it to non-null
        // for writeInt, which it cannot do on a var.
        val minimum = minimum
        if (minimum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1); dest.writeInt(minimum)
        }
    }

    override fun describeContents(): Int =
        0

    companion object CREATOR : Parcelable.Creator<CustomizationOption> {

        override fun createFromParcel(
            parcel: Parcel,
        ): CustomizationOption =
            CustomizationOption(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
            )

        override fun newArray(
            size: Int,
        ): Array<CustomizationOption?> =
            arrayOfNulls(size)
    }
}

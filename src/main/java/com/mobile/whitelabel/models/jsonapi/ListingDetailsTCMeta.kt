/*
 * Carries a listing's public URL, read from the "public_url" JSON key, and moves it through an
 * Android Parcel as one nullable string.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ListingDetailsTCMeta(
    @Json(name = "public_url") val publicUrl: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(publicUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ListingDetailsTCMeta> {
        override fun createFromParcel(parcel: Parcel): ListingDetailsTCMeta {
            // Reads back the single string that writeToParcel writes, so the two must keep the
            // same field order.
            return ListingDetailsTCMeta(parcel.readString())
        }

        override fun newArray(size: Int): Array<ListingDetailsTCMeta?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Gson maps the JSON field last_action_at onto lastActionAt. writeToParcel writes that one string
 * and CREATOR reads it back in the same order.
 */
package com.mobile.whitelabel.models.details

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MetaSendMessage(
    @SerializedName("last_action_at")
    val lastActionAt: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MetaSendMessage> {
        override fun createFromParcel(parcel: Parcel): MetaSendMessage {
            // The !! throws if the parcel holds a null string.
            return MetaSendMessage(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MetaSendMessage?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lastActionAt)
    }
}

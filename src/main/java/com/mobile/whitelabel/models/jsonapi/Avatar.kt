/*
 * Maps a JSON:API resource of type "avatar" through Moshi and also lets it travel in an Android
 * Parcel. writeToParcel writes fileUrl, then a presence flag with sizes only when it is set, then
 * token. The nested Creator reads the same fields in the same order, and CREATOR exposes it for
 * Android.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.models.user.image.Sizes
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "avatar")
data class Avatar(
    @field:Json(name = "file_url")
    val fileUrl: String? = null,
    val sizes: Sizes? = null,
    val token: String? = null
) : Resource(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileUrl)
        // a leading flag marks whether the nullable sizes follow
        sizes?.let {
            parcel.writeInt(1)
            // Sizes writes its own fields here, and Creator reads them back through Sizes.CREATOR,
            // so the two classes must agree on layout.
            sizes.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun toString(): String {
        return "Avatar(fileUrl=${fileUrl}, sizes=$sizes, token=$token)"
    }

    class Creator : Parcelable.Creator<Avatar> {
        /**
         * Reads back in write order: string, flag, string. A null sizes was written as 0, so
         * takeIf yields null, no Sizes is read, and the next readString is token.
         */
        override fun createFromParcel(parcel: Parcel): Avatar {
            return Avatar(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { Sizes.CREATOR.createFromParcel(parcel) },
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Avatar?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Avatar> = Creator()
    }

}

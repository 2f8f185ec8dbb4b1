/*
 * Models a property resource of JSON:API type property with its address parts, type, currency and
 * avatar relationship, and lets it travel through a Parcel. The avatar is resolved on demand from
 * the document this resource belongs to. writeToParcel and Creator must keep the same field order,
 * with a presence flag before the nullable type.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "property")
data class Property(
        @field:Json(name = "address1")
        val addressOne: String? = null,
        @field:Json(name = "type")
        val propertyType: Int? = null,
        val fullAddress: String? = null,
        val country: String? = null,
        val city: String? = null,
        val state: String? = null,
        val zip: String? = null,
        val currency: String? = null,
        var avatar: HasOne<Avatar>? = null
) : Resource(), Parcelable {

    /**
     * Yields null when no avatar relationship is set.
     */
    val avatarResource: Avatar?
        get() = avatar?.get(document)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressOne)
        // 0 marks a null type, and 1 is followed by the value, so type 2 is written as 1 then 2.
        if (propertyType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(propertyType)
        }
        dest.writeString(fullAddress)
        dest.writeString(country)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(currency)
        // The avatar relationship is written last as a Serializable and is read back last.
        dest.writeSerializable(avatar)
    }

    class Creator : Parcelable.Creator<Property> {
        /**
         * Reads follow writeToParcel's order: the type flag is read first, then the value only
         * when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): Property = Property(
                addressOne = parcel.readString(),
                propertyType = if (parcel.readInt() == 0) null else parcel.readInt(),
                fullAddress = parcel.readString(),
                country = parcel.readString(),
                city = parcel.readString(),
                state = parcel.readString(),
                zip = parcel.readString(),
                currency = parcel.readString(),
                avatar = parcel.readSerializable() as HasOne<Avatar>?
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Property?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Static CREATOR field that Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Property> = Creator()
    }
}

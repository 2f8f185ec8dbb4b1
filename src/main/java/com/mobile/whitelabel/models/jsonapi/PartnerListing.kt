/*
 * Maps the JSON:API "rentler_listing" resource to a remote id plus optional details, and parcels
 * it by hand.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.models.application.PartnerListingDetails
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource
import kotlinx.parcelize.parcelableCreator

@JsonApi(type = "rentler_listing")
data class PartnerListing(
    @field:Json(name = "remote_id") var remoteId: String? = null,
    var data: PartnerListingDetails? = null
) : Resource(), Parcelable {

    /**
     * Gives the remote id only when details exist and report activated; absent or inactive details
     * give null.
     */
    fun getListedListingId() = if (data?.isActivated() == true) remoteId else null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remoteId)
        // A 0 or 1 flag tells the reader whether nested details follow.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PartnerListing> {
        override fun createFromParcel(parcel: Parcel): PartnerListing {
            // Reads in write order; flag 0 gives null details, otherwise the remaining bytes go to
            // the details creator.
            return PartnerListing(parcel.readString(), if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<PartnerListingDetails>().createFromParcel(parcel)
            })
        }

        override fun newArray(size: Int): Array<PartnerListing?> {
            return arrayOfNulls(size)
        }
    }
}

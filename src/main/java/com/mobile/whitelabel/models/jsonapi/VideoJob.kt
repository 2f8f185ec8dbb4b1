/*
 * Holds a videoJob resource's file id and numeric state and can be written to an Android Parcel;
 * the parcel layout is fileId, then the flagged state.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "videoJob")
data class VideoJob(
    @field:Json("file_id")
    var fileId: String? = null,
    var state: Int? = null,
) : Resource(), Parcelable {

    /**
     * Reads in the order writeToParcel writes: fileId, then a presence flag, then the state only
     * when the flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.run { if (readInt() != 0) readInt() else null }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(fileId)
            state?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoJob> {
        override fun createFromParcel(parcel: Parcel): VideoJob {
            return VideoJob(parcel)
        }

        override fun newArray(size: Int): Array<VideoJob?> {
            return arrayOfNulls(size)
        }
    }
}

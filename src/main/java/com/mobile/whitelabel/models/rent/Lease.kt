/*
 * Holds a lease's id, name and status, and is parcelled and restored by CREATOR. The status comes
 * from the lease_status JSON key through Gson's SerializedName.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Lease(
        val id: String?,
        val name: String?,
        @SerializedName("lease_status") val leaseStatus: Int?
) : Parcelable {

    override fun toString(): String {
        return StringBuilder()
                .append("Lease(id=").append(id).append(", ")
                .append("name=").append(name).append(", ")
                .append("leaseStatus=").append(leaseStatus)
                .append(")")
                .toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)

        // The status is written last, after a 0/1 null marker, so createFromParcel must read both
        // strings before the marker. For example, a null status writes only 0, and status 3 writes
        // 1 then 3.
        if (leaseStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leaseStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Lease> {
        override fun createFromParcel(parcel: Parcel) = Lease(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Lease>(size)
    }
}

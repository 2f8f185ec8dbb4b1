/*
 * Gives an optional CanSubscribe rule, read from the JSON key can_subscribe, a hand-written
 * Parcelable form. writeToParcel and createFromParcel must keep the same order: the presence flag
 * first, then the nested object's own data.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.models.rent.CanSubscribe
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class LeaseRoommateRules(
    @Json(name = "can_subscribe")
    val canSubscribe: CanSubscribe? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LeaseRoommateRules> {
        // A leading int flags whether canSubscribe was written (1) or is null (0)
        override fun createFromParcel(parcel: Parcel) =
            LeaseRoommateRules(if (parcel.readInt() == 0) null else parcelableCreator<CanSubscribe>().createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<LeaseRoommateRules?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // When there is no rule, only the 0 flag is written and the method returns early, so the
        // reader never tries to build a CanSubscribe.
        val canSubscribe = this.canSubscribe ?: run {
            dest.writeInt(0)

            return
        }
        dest.writeInt(1)
        // The nested object writes its own fields right after the flag, in the order that
        // parcelableCreator reads them back.
        canSubscribe.writeToParcel(dest, flags)
    }
}

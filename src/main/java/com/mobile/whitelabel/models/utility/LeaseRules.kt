/*
 * Lease rules as a JSON:API resource of type lease_rules, whose only attribute is an optional
 * modify_utility rule read by Moshi. Parcelable support is written by hand: writeToParcel writes a
 * presence flag and then the nested RuleMeta, and Creator reads them back in that same order.
 */
package com.mobile.whitelabel.models.utility

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.leases.RuleMeta

import com.squareup.moshi.Json

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource
import kotlinx.parcelize.parcelableCreator

@JsonApi(type = "lease_rules")
data class LeaseRules(
    @field:Json(name = "modify_utility")
    val modifyUtility: RuleMeta? = null
): Resource(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0 or 1 marker comes before the rule so the reader can tell null from present.
        if (modifyUtility == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            modifyUtility.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<LeaseRules> {
        override fun createFromParcel(src: Parcel): LeaseRules {
            return LeaseRules(
                if (src.readInt() == 0) null
                else parcelableCreator<RuleMeta>().createFromParcel(src)
            )
        }
        override fun newArray(size: Int) = Array<LeaseRules?>(size) { null }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeaseRules> = Creator()
    }
}

/*
 * Carries the checkout rules resource parsed from JSON:API documents of type
 * transaction_checkout_rules, with the optional can_print member mapped through Moshi, and lets it
 * cross Android parcels. A 0/1 presence flag comes before the nested CanPrint, so an absent value
 * comes back as null.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource
import kotlinx.parcelize.parcelableCreator

@JsonApi(type = "transaction_checkout_rules")
data class CheckoutRules(@field:Json(name = "can_print")
                         val canPrint: CanPrint? = null) : Resource(), Parcelable {

    /**
     * Reads the flag that writeToParcel writes first, and reads CanPrint bytes only when the flag
     * is nonzero.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<CanPrint>().createFromParcel(parcel)
            }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (canPrint == null) 0 else 1)
        canPrint?.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutRules> {
            override fun createFromParcel(parcel: Parcel) = CheckoutRules(parcel)

            override fun newArray(size: Int): Array<CheckoutRules?> {
                return arrayOfNulls(size)
            }
        }
    }
}

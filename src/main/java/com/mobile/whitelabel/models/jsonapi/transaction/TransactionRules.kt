/*
 * Wraps the transaction_rules resource, whose one attribute is read from the can_pay_with_overdue
 * JSON key, and makes it Parcelable. The nested rule is written as a presence flag followed by its
 * own parcel data, and CREATOR reads it back in that order.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource
import kotlinx.parcelize.parcelableCreator

@JsonApi(type = "transaction_rules")
data class TransactionRules(
    @field:Json(name = "can_pay_with_overdue")
    val canPayWithOverdue: CanPayWithOverdue? = null
) : Resource(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            if (canPayWithOverdue == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                // The nested object writes itself into this same parcel, so the reader must
                // consume exactly these bytes through CanPayWithOverdue's creator.
                canPayWithOverdue.writeToParcel(it, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionRules> {
            override fun createFromParcel(parcel: Parcel): TransactionRules = parcel.run {
                TransactionRules(
                    canPayWithOverdue = if (readInt() == 0) null
                    else parcelableCreator<CanPayWithOverdue>().createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<TransactionRules?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Models the JSON:API resource type "transaction_payment_online", which holds a status text, a
 * token, a creation time and a has-one link to a TransactionCheckout. The link is resolved against
 * the resource's document. The class can also pass through an Android Parcel. Its three strings
 * and the link, stored as a Serializable, are written and read back in one fixed order.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "transaction_payment_online")
data class Online(
        @field:Json(name = "status_info")
        val statusInfo: String? = null,
        val token: String? = null,
        @field:Json(name = "created_at")
        val createdAt: String? = null,
        private val checkout: HasOne<TransactionCheckout>? = null) : Resource(), Parcelable {

    fun getTransactionCheckout(): TransactionCheckout? = checkout?.get(document)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(statusInfo)
            writeString(token)
            writeString(createdAt)
            writeSerializable(checkout)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Online> = Creator()
    }

    class Creator : Parcelable.Creator<Online> {
        override fun createFromParcel(parcel: Parcel): Online {
            // Reads in the order writeToParcel wrote: statusInfo, token, createdAt, then the
            // checkout link. If one order changes without the other, every field shifts.
            return Online(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as HasOne<TransactionCheckout>?)
        }

        override fun newArray(size: Int): Array<Online?> {
            return arrayOfNulls(size)
        }
    }
}

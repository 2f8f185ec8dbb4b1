/*
 * Models a JSON:API resource of type transaction_checkout. It holds a token and a to-one link to
 * checkout rules, and the link is resolved against the resource's document when the rules are
 * read. For Parcel transport, the token is written as a string and the link as a Serializable, in
 * a fixed order.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "transaction_checkout")
data class TransactionCheckout(val token: String? = null, private val rules: HasOne<CheckoutRules>? = null) : Resource(), Parcelable {

    /**
     * Resolves the HasOne link against the document this resource belongs to, and returns null
     * when there is no link.
     */
    fun getRules(): CheckoutRules? = rules?.get(document)

    /**
     * Reads the token and then the serialized rules link, in the same order writeToParcel writes
     * them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as HasOne<CheckoutRules>?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeSerializable(rules)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionCheckout> {
        override fun createFromParcel(parcel: Parcel): TransactionCheckout {
            return TransactionCheckout(parcel)
        }

        override fun newArray(size: Int): Array<TransactionCheckout?> {
            return arrayOfNulls(size)
        }
    }
}

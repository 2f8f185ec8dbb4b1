/*
 * Models a transaction discount read as a JSON:API resource of type transaction_discount and lets
 * it pass between Android components as a Parcelable. writeToParcel and CREATOR must keep the same
 * field order: a presence flag, then the amount, then date, then details.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcel
import android.os.Parcelable

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "transaction_discount")
data class TransactionDiscount(
    val amount: Double? = null,
    val date: String? = null,
    val details: String? = null
) : Resource(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            // A flag int comes before the amount because Parcel has no nullable double; 0 means
            // null, so an amount of 12.5 is written as 1 then 12.5.
            if (amount == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeDouble(amount)
            }
            it.writeString(date)
            it.writeString(details)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionDiscount> {
            override fun createFromParcel(parcel: Parcel): TransactionDiscount {
                return parcel.run {
                    TransactionDiscount(
                        amount = if (readInt() == 0) null else readDouble(),
                        date = readString(),
                        details = readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<TransactionDiscount?> {
                return arrayOfNulls(size)
            }
        }
    }
}

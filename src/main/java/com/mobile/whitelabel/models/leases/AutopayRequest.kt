/*
 * Describes an autopay request whose JSON keys are set by SerializedName, and parcels its seven
 * fields in a fixed order that the Creator reads back by position.
 */
package com.mobile.whitelabel.models.leases

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.transations.TransactionItemCategories

data class AutopayRequest(
    val amount: Double,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("days_before_due")
    val daysBeforeDue: Int,
    @SerializedName("recurring_id")
    val recurringId: Int,
    @SerializedName("source_id")
    val sourceId: Int,
    val confirmed: Int = 1,
    @SerializedName("source_type")
    val sourceType: String = TransactionItemCategories.USER_CUSTOMER_SOURCE.value,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(endDate)
        parcel.writeInt(daysBeforeDue)
        parcel.writeInt(recurringId)
        parcel.writeInt(sourceId)
        // confirmed is a plain int that defaults to 1 and sits between sourceId and sourceType;
        // the reader's sixth readInt relies on that slot.
        parcel.writeInt(confirmed)
        parcel.writeString(sourceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AutopayRequest> {
        override fun createFromParcel(parcel: Parcel): AutopayRequest {
            // Unlike Autopay there are no presence flags here: every field is written
            // unconditionally, so each read maps one to one onto a constructor position.
            return AutopayRequest(
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AutopayRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutopayRequest> = Creator()
    }
}

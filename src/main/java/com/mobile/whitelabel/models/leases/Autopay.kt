/*
 * Holds one autopay setup, with JSON keys mapped through Gson's SerializedName, and flattens it
 * into an Android Parcel by hand. A Parcel carries no field names, so writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order and encoding. CREATOR
 * exposes the Creator in the static field where the platform looks for it.
 */
package com.mobile.whitelabel.models.leases

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.transations.TransactionItemCategories

data class Autopay(
    val amount: Double,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("days_before_due")
    val daysBeforeDue: Int,
    @SerializedName("recurring_id")
    val recurringId: Int,
    @SerializedName("source_id")
    val sourceId: Int,
    @SerializedName("client_id")
    val clientId: Int = 0,
    val id: Int? = null,
    @SerializedName("is_enabled")
    var isEnabled: Boolean = false,
    @SerializedName("source_type")
    val sourceType: String = TransactionItemCategories.USER_CUSTOMER_SOURCE.value,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(endDate)
        parcel.writeInt(daysBeforeDue)
        parcel.writeInt(recurringId)
        parcel.writeInt(sourceId)
        parcel.writeInt(clientId)
        // presence flag, followed by the value when present
        parcel.writeInt(id?.let { 1 } ?: 0)
        // For id = 42 this writes 1 then 42; for null only 0 is written, so the reader must test
        // the flag before it reads a value.
        id?.let { parcel.writeInt(it) }
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(sourceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Autopay> {
        override fun createFromParcel(parcel: Parcel): Autopay {
            // Arguments are positional and read in write order, so adding or reordering a field
            // means changing both methods together.
            return Autopay(
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Autopay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Autopay> = Creator()
    }
}

/*
 * Carries a discount amount, date and details between Android components as a Parcelable. CREATOR
 * writes and reads the fields back in one fixed order.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable

data class Discount constructor(val amount: Double?,val date: String?,val details: String?) : Parcelable {
    override fun toString(): String {
        return StringBuilder()
                .append("Discount(amount=").append(amount).append(", ")
                .append("date=").append(date).append(", ")
                .append("details=").append(details )
                .append(")")
                .toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 marker goes before the amount so that a null amount survives the round trip.
        // createFromParcel reads this marker first and reads the double only when the marker is
        // not 0.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(date)
        parcel.writeString(details)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel) = Discount(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Discount>(size)
    }
}

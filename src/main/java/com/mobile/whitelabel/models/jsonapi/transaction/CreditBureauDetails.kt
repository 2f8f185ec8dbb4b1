/*
 * Stores credit bureau details, with paymentDay defaulting to 21 and reportingDay to 22 when they
 * are not given. The parcel layout is two ints followed by an optional boolean.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class CreditBureauDetails(
    @Json(name = "payment_day") val paymentDay: Int = 21,
    @Json(name = "reporting_day") val reportingDay: Int = 22,
    @Json(name = "has_billing_address") val hasBillingAddress: Boolean? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * with(parcel) sends the unqualified writeInt calls to parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeInt(paymentDay)
        parcel.writeInt(reportingDay)
        // Presence flag followed by the value
        if (hasBillingAddress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hasBillingAddress) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreditBureauDetails> {
        /**
         * Both days are ints read by position, so swapping the write order would swap the days
         * with no error. For example, hasBillingAddress true arrives as 1, 1 and is read back as
         * true.
         */
        override fun createFromParcel(parcel: Parcel) = CreditBureauDetails(
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<CreditBureauDetails>(size)
    }
}

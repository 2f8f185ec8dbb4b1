/*
 * Holds two price amounts parsed from JSON, with the back_rent key mapped to backRent and each
 * field given a default. As a Parcelable it writes ongoing and then backRent as doubles.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class CreditBureauPrice(
    val ongoing: Double = 4.95,
    @Json(name = "back_rent") val backRent: Double = 49.95,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(ongoing)
        dest.writeDouble(backRent)
    }

    companion object CREATOR : Parcelable.Creator<CreditBureauPrice> {
        /**
         * Values are taken by position, not by the named arguments, so the reads must keep the
         * write order or the two prices swap.
         */
        override fun createFromParcel(parcel: Parcel): CreditBureauPrice {
            return CreditBureauPrice(
                ongoing = parcel.readDouble(),
                backRent = parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<CreditBureauPrice?> = arrayOfNulls(size)
    }
}

/*
 * Pairs a required price with required details and sends them through a parcel one after the
 * other. Each part writes itself in turn, and createFromParcel reads them back in that same order
 * through each type's CREATOR.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcel
import android.os.Parcelable

data class CreditBureauData(
    val creditBureauPrice: CreditBureauPrice,
    val creditBureauDetails: CreditBureauDetails
) : Parcelable {

    override fun describeContents() = 0

    /**
     * No flags are written because both parts are non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        creditBureauPrice.writeToParcel(parcel, flags)
        creditBureauDetails.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<CreditBureauData> {
        override fun createFromParcel(parcel: Parcel) = CreditBureauData(
            CreditBureauPrice.CREATOR.createFromParcel(parcel),
            CreditBureauDetails.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<CreditBureauData>(size)
    }
}

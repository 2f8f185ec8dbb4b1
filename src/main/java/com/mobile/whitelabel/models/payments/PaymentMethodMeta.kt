/*
 * Wraps an optional payment method under the JSON key payment_method. It parcels that method with
 * the same presence-flag scheme: int 0 for null, or int 1 followed by the nested object's own
 * fields.
 */
package com.mobile.whitelabel.models.payments

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class PaymentMethodMeta(
    @Json(name = "payment_method")
    val paymentMethod: PaymentMethodDataJsonApi? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { PaymentMethodDataJsonApi.CREATOR.createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentMethod.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodMeta> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodMeta {
            return PaymentMethodMeta(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodMeta?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries an optional id, card and US bank account for a payment method, with Moshi JSON names,
 * and parcels itself by hand. Each nullable object field is preceded in the parcel by an int flag:
 * 1 when present, 0 when absent. The constructor reads the id, then each flag and, if nonzero, the
 * object, in the same order writeToParcel writes them.
 */
package com.mobile.whitelabel.models.payments

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class PaymentMethodDataJsonApi(
        val id: String? = null,
        val card: PaymentMethodCard? = null,
        @Json(name = "us_bank_account")
        val usBankAccount: USBankAccount? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<PaymentMethodCard>().createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<USBankAccount>().createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as a null string, and readString returns null for it.
        parcel.writeString(id)
        if (card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            card.writeToParcel(parcel, flags)
        }
        if (usBankAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            usBankAccount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodDataJsonApi> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodDataJsonApi {
            return PaymentMethodDataJsonApi(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodDataJsonApi?> {
            return arrayOfNulls(size)
        }
    }
}

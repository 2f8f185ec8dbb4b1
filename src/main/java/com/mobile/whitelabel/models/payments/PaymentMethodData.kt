/*
 * Holds a US bank account payment method with its billing details and type. Gson maps it to
 * snake_case JSON, and it is passed between Android components as a Parcelable. The parcel
 * constructor must read the fields in the same order that writeToParcel writes them: bank account,
 * then billing details, then type.
 */
package com.mobile.whitelabel.models.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.stripe.android.model.PaymentMethod
import kotlinx.parcelize.parcelableCreator

data class PaymentMethodData(
    @SerializedName("us_bank_account")
    val usBankAccount: USBankAccount,
    @SerializedName("billing_details")
    val billingDetails: PaymentMethod.BillingDetails,
    val type: String = PaymentTypes.US_BANK_ACCOUNT.value
) : Parcelable {
    /**
     * The `!!` on billing details and type makes a parcel holding null for either throw
     * NullPointerException instead of building a partial object.
     */
    constructor(parcel: Parcel) : this(
        usBankAccount = parcelableCreator<USBankAccount>().createFromParcel(parcel),
        billingDetails = parcel.readParcelable<PaymentMethod.BillingDetails>(PaymentMethodData::class.java.classLoader)!!,
        type = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The bank account is written inline, with no class name or presence flag, so the reader
        // must already know its type. By contrast, writeParcelable stores billingDetails tagged
        // with its class so readParcelable can find it.
        usBankAccount.writeToParcel(parcel, flags)
        parcel.writeParcelable(billingDetails, flags)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodData> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodData {
            return PaymentMethodData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodData?> {
            return arrayOfNulls(size)
        }
    }
}

// Stands in for com.stripe:financial-connections (served only at 20.16.1 and 20.32.0, neither
// matching the build's payments-core 20.47.3): the session that payments-core's bank-account
// collection hands back in CollectBankAccountResponse. Only the members the app reads are here:
// the session's id and client secret and the payment account it attached.
package com.stripe.android.financialconnections.model

import android.os.Parcel
import android.os.Parcelable

class FinancialConnectionsSession(
    val clientSecret: String,
    val id: String,
    val paymentAccount: PaymentAccount? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientSecret)
        dest.writeString(id)
        dest.writeParcelable(paymentAccount, flags)
    }

    companion object CREATOR : Parcelable.Creator<FinancialConnectionsSession> {
        override fun createFromParcel(source: Parcel): FinancialConnectionsSession =
            FinancialConnectionsSession(
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readParcelable(PaymentAccount::class.java.classLoader),
            )

        override fun newArray(size: Int): Array<FinancialConnectionsSession?> = arrayOfNulls(size)
    }
}

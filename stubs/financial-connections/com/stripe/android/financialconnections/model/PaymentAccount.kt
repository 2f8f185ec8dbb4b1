// Stands in for com.stripe:financial-connections (see FinancialConnectionsSession.kt): the account
// a session attached for payments, a linked account or a bank account, known here by its id.
package com.stripe.android.financialconnections.model

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentAccount : Parcelable {
    abstract val id: String

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this is BankAccount) 1 else 0)
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<PaymentAccount> {
        override fun createFromParcel(source: Parcel): PaymentAccount {
            val isBank = source.readInt() == 1
            val id = source.readString().orEmpty()
            return if (isBank) BankAccount(id) else FinancialConnectionsAccount(id)
        }

        override fun newArray(size: Int): Array<PaymentAccount?> = arrayOfNulls(size)
    }
}

/** An account linked through Financial Connections. */
class FinancialConnectionsAccount(override val id: String) : PaymentAccount()

/** A bank account entered for payments. */
class BankAccount(override val id: String) : PaymentAccount()

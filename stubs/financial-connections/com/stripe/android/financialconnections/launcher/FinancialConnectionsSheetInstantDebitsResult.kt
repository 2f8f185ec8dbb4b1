// Stands in for com.stripe:financial-connections (see model/FinancialConnectionsSession.kt): the
// result of the instant-debits linking sheet that payments-core's bank-account collection reads.
package com.stripe.android.financialconnections.launcher

sealed class FinancialConnectionsSheetInstantDebitsResult {
    /** The bank account became the payment method [paymentMethodId]. */
    class Completed(val paymentMethodId: String, val last4: String?, val bankName: String?) :
        FinancialConnectionsSheetInstantDebitsResult()

    /** The user left the sheet. */
    object Canceled : FinancialConnectionsSheetInstantDebitsResult()

    /** Linking failed with [error]. */
    class Failed(val error: Throwable) : FinancialConnectionsSheetInstantDebitsResult()
}

// Stands in for com.stripe:financial-connections (see model/FinancialConnectionsSession.kt): the
// result of the bank-account linking sheet that payments-core's bank-account collection reads.
package com.stripe.android.financialconnections

import com.stripe.android.financialconnections.model.FinancialConnectionsSession

sealed class FinancialConnectionsSheetResult {
    /** The account was linked in [financialConnectionsSession]. */
    class Completed(val financialConnectionsSession: FinancialConnectionsSession) : FinancialConnectionsSheetResult()

    /** The user left the sheet. */
    object Canceled : FinancialConnectionsSheetResult()

    /** Linking failed with [error]. */
    class Failed(val error: Throwable) : FinancialConnectionsSheetResult()
}

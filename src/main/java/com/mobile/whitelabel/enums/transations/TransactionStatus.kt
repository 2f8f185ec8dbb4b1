/*
 * Pairs each transaction status code with a display string; codes jump from 4 straight to 9 for
 * VOID.
 */
package com.mobile.whitelabel.enums.transations

import com.tenantcloud.tenant.R

enum class TransactionStatus(val value: Int, val resId: Int) {
    UNPAID(0, R.string.unpaid),
    PAID(1, R.string.paid),
    PARTIAL(2, R.string.partial),
    PENDING(3, R.string.pending),
    REFUNDED(4, R.string.refund),
    VOID(9, R.string.void_transaction_status)
}

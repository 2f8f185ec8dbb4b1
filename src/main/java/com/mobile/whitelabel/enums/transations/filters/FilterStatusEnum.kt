/*
 * Status filter options pairing a label string resource with a String value; res forwards
 * resValue.
 */
package com.mobile.whitelabel.enums.transations.filters

import com.tenantcloud.tenant.R

enum class FilterStatusEnum(
    val resValue: Int,
    val value: String
) : Filter {

    /**
     * Several value strings differ from the constant names (OPEN is "unpaid", WAIVED is "waive"),
     * so value cannot be derived from name.
     */
    OPEN(R.string.open, "unpaid"),
    OVERDUE(R.string.overdue, "overdue"),
    PAID(R.string.paid, "paid"),
    PARTIAL(R.string.partial, "partial"),
    PENDING(R.string.pending, "pending"),
    REFUND(R.string.refund, "refunded"),
    VOID(R.string.void_transaction_status, "void"),
    WAIVED(R.string.waived, "waive"),
    WITH_BALANCE(R.string.with_balance, "with_balance");

    override val res: Int
        get() = resValue
}

/*
 * Maps transaction type codes to a label, a text colour and a background colour, with OTHER as the
 * fallback.
 */
package com.mobile.whitelabel.enums.transations

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class TransactionTypes(
    @StringRes val resValue: Int,
    val value: Int,
    @ColorRes val textColorColor: Int,
    @ColorRes val backgroundColor: Int
) {
    OPEN(R.string.open, 0, R.color.base_blue, R.color.base_blue_alpha),
    PAID(R.string.paid, 1, R.color.base_green, R.color.base_green_alpha),
    PARTIAL(R.string.partial, 2, R.color.base_purple, R.color.base_purple_alpha),
    PENDING(R.string.pending, 3, R.color.base_orange, R.color.base_orange_alpha),
    /**
     * REFUND, VOID, WAIVED and OTHER share the same black-on-grey look.
     */
    REFUND(R.string.refund, 4, R.color.black, R.color.grey_10),
    VOID(R.string.void_transaction_status, 9, R.color.black, R.color.grey_10),
    /**
     * WAIVED and OVERDUE use codes 1001 and 1000, outside the 0 to 4 and 9 range of the others.
     */
    WAIVED(R.string.waived, 1001, R.color.black, R.color.grey_10),
    OVERDUE(R.string.overdue, 1000, R.color.base_red, R.color.base_red_alpha),
    OTHER(R.string.other, -1, R.color.black, R.color.grey_10);

    companion object {
        fun find(value: Int?): TransactionTypes {
            // Null or an unmatched code such as 5 returns OTHER, and -1 returns OTHER through its
            // own code.
            return values().firstOrNull { it.value == value } ?: OTHER
        }
    }
}

/*
 * Maps payment status strings to a label and text colour, defaulting to OTHER.
 */
package com.mobile.whitelabel.enums.transations

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class PaymentStatusTypes(
    @StringRes val resValue: Int,
    val value: String,
    @ColorRes val textColor: Int
) {
    /**
     * PAID is matched by the string "success", not "paid".
     */
    PAID(R.string.success, "success", R.color.base_green),
    PENDING(R.string.pending, "pending", R.color.base_orange),
    FAILED(R.string.failed, "failed", R.color.base_red),
    CANCELED(R.string.canceled, "canceled", R.color.base_red),
    REFUNDED(R.string.refunded, "refunded", R.color.grey_60),
    OTHER(R.string.other, "other", R.color.grey_60);

    companion object {
        /**
         * Exact, case-sensitive comparison; null, "paid" or "SUCCESS" all return OTHER.
         */
        fun find(value: String?): PaymentStatusTypes {
            return values().firstOrNull { it.value == value } ?: OTHER
        }
    }
}

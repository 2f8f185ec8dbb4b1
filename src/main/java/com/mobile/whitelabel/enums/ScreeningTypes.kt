/*
 * Pairs each screening report type's string code with the string resource that names it, so a code
 * received as text can be shown as a label.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class ScreeningTypes(
    val value: String,
    @StringRes val resValue: Int
) {
    CREDIT_CHECK("trans_union_credit", R.string.credit_check_report),

    BACKGROUND_ESSENTIAL_CHECK(
        "trans_union_background_essential",
        R.string.essential_background_check_report
    ),

    BACKGROUND_PREMIUM_CHECK(
        "trans_union_background_premium",
        R.string.premium_background_check_report
    ),

    FULL_ESSENTIAL_CHECK("trans_union_full_essential", R.string.essential_full_check_report),

    FULL_PREMIUM_CHECK("trans_union_full_premium", R.string.premium_full_check_report),

    FULL_PLUS_ESSENTIAL_CHECK(
        "trans_union_full_plus_essential",
        R.string.essential_full_check_plus_report
    ),

    FULL_PLUS_PREMIUM_CHECK(
        "trans_union_full_plus_premium",
        R.string.premium_full_check_plus_report
    ),

    OTHER("other", R.string.screening_report);

    companion object {
        /**
         * Matches the code exactly and case-sensitively, so find("trans_union_credit") gives
         * CREDIT_CHECK, while null, "TRANS_UNION_CREDIT" or any unknown code gives OTHER and its
         * generic screening report label.
         */
        fun find(value: String?) = entries.find { it.value == value } ?: OTHER
    }
}

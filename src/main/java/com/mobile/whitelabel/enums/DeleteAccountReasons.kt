/*
 * Account deletion reasons, each pairing a snake_case value with a title resource; getTitle maps a
 * value back to its title.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class DeleteAccountReasons(val value: String, @StringRes val title: Int) {
    NOT_USING_IT_ENOUGH(
        "not_using_it_enough", R.string.not_using_it_enough
    ),
    NEED_OTHER_FEATURES("need_other_features", R.string.need_other_features), SWITCH_TO_ANOTHER_SOFTWARE(
        "switch_to_another_software", R.string.switch_to_another_software
    ),
    WRONG_ACCOUNT_TYPE(
        "wrong_account_type", R.string.wrong_account_type
    ),
    OTHER("other", R.string.other);

    companion object {
        /**
         * Finds the reason whose value matches. Null or unmatched input, such as "typo", falls
         * back to OTHER's title, so a title is always returned.
         */
        fun getTitle(value: String?) = values().firstOrNull { it.value == value }?.title ?: OTHER.title
    }
}

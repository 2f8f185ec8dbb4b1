/*
 * Maps lease filter codes and names to display strings and colours, and both lookups fall back to
 * OTHER when nothing matches.
 */
package com.mobile.whitelabel.enums.transations

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.mobile.whitelabel.enums.transations.filters.Filter
import com.tenantcloud.tenant.R

enum class FilterLeaseEnum(
    @StringRes
    val resValue: Int,
    val value: Int?,
    val nameValue: String,
    @ColorRes val textColor: Int,
    @ColorRes val boxColor: Int
) : Filter {
    ACTIVE(
        R.string.active, 0, "active",
        R.color.base_green, R.color.base_green_alpha
    ),
    FUTURE(
        R.string.future, 1, "future",
        R.color.base_purple, R.color.base_purple_alpha
    ),
    ENDED(
        R.string.ended, 4, "ended",
        android.R.color.black, R.color.shadow
    ),
    /**
     * EXPIRED is found by code 2 or by the name "past", not by its constant name.
     */
    EXPIRED(
        R.string.past, 2, "past",
        android.R.color.black, R.color.shadow
    ),
    PENDING_SIGNATURE(
        R.string.pending_signature, 9, "signature pending",
        R.color.base_orange, R.color.base_orange_alpha
    ),
    PENDING_INSURANCE(
        R.string.pending_insurance, 12, "insurance pending",
        R.color.base_orange, R.color.base_orange_alpha
    ),
    OTHER(
        R.string.other, -1, "other",
        android.R.color.black, R.color.shadow
    );

    /**
     * Satisfies Filter by returning the same string resource as resValue.
     */
    override val res: Int
        get() = resValue

    companion object {
        /**
         * Matches the exact code; null or an unknown code such as 3 yields OTHER, as does -1,
         * which is OTHER's own code.
         */
        fun find(value: Int?): FilterLeaseEnum {
            return entries.firstOrNull { it.value == value } ?: OTHER
        }

        /**
         * Compares whole strings with case kept, so "Active" or null yields OTHER, and "signature
         * pending" must include the space.
         */
        fun findByName(value: String?): FilterLeaseEnum {
            return entries.firstOrNull { it.nameValue == value } ?: OTHER
        }
    }
}

/*
 * Enum mapping numeric maintenance request category ids to drawable icons, with a lookup that
 * falls back to OTHER.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.DrawableRes
import com.tenantcloud.tenant.R

enum class MaintenanceRequestCategories(val id: Int, @DrawableRes val iconRes: Int) {
    PLUMBING(1, R.drawable.ic_mr_plumbing),
    APPLIANCES(2, R.drawable.ic_mr_appliances),
    HOUSEHOLD(3, R.drawable.ic_mr_household),
    OUTDOORS(4, R.drawable.ic_mr_outdoors),
    ELECTRICAL(5, R.drawable.ic_mr_electrical),
    EXTERIOR(6, R.drawable.ic_mr_exterior),
    OTHER(7, R.drawable.ic_mr_other);

    companion object {
        const val MAIN_LEVEL = 1
        const val SECOND_LEVEL = 2
        const val CATEGORY_OTHER = "Other"

        /**
         * A null or unmatched id yields OTHER: fromId(5) gives ELECTRICAL, while fromId(99) and
         * fromId(null) give OTHER.
         */
        fun fromId(id: Int?) = values().firstOrNull { id != null && it.id == id } ?: OTHER
    }
}

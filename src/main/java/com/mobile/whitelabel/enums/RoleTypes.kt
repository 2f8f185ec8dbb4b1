/*
 * Maps role strings to a display name resource, an app store link and a colour resource. ADMIN and
 * LANDLORD share the landlord name, and TENANT, LANDLORD and UNSUPPORTED_ROLE carry an empty link.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class RoleTypes(
    val key: String, @StringRes val roleNameRes: Int, val appLink: String, @ColorRes val color: Int
) {
    ADMIN("admin", R.string.landlord, "https://play.google.com/store/apps/details?id=com.example.landlordapp", R.color.base_blue),
    TENANT("tenant", R.string.tenant, "", R.color.base_green),
    LANDLORD("landlord", R.string.landlord, "", R.color.base_green),
    PROFESSIONAL("professional", R.string.service_pro, "https://play.google.com/store/apps/details?id=com.example.landlordapp", R.color.base_purple),
    OWNER("owner", R.string.owner, "https://play.google.com/store/apps/details?id=com.example.landlordapp", R.color.base_blue),
    UNSUPPORTED_ROLE("unsupported", R.string.unsupported_role, "", R.color.color_primary);

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, unknown or uppercase keys such as "ADMIN"
         * return UNSUPPORTED_ROLE, never null.
         */
        fun fromKey(key: String?) = entries.find { it.key == key } ?: UNSUPPORTED_ROLE
    }
}

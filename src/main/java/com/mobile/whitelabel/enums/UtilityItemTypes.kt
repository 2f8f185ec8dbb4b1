/*
 * Ties each utility type's JSON name to a label string resource and an icon drawable, and resolves
 * the label through a Context.
 */
package com.mobile.whitelabel.enums

import android.content.Context
import androidx.annotation.DrawableRes
import com.tenantcloud.tenant.R
import com.squareup.moshi.Json

enum class UtilityItemTypes(val resId: Int, @DrawableRes val resIcon: Int) {
    @Json(name = "internet")
    INTERNET(R.string.label_internet, R.drawable.ic_wifi),

    @Json(name = "electricity")
    ELECTRICITY(R.string.label_electricity, R.drawable.ic_electrical),

    @Json(name = "water")
    WATER(R.string.label_water, R.drawable.ic_drop),

    @Json(name = "gas")
    GAS(R.string.label_gas, R.drawable.ic_gas),

    @Json(name = "sewer")
    SEWER(R.string.label_sewer, R.drawable.ic_sewer),

    @Json(name = "trash")
    TRASH(R.string.label_trash, R.drawable.ic_trash_white),

    @Json(name = "UNKNOWN")
    UNKNOWN(R.string.other, R.drawable.ic_utility_other);

    /**
     * Called as UtilityItemTypes.entries(), this returns the six types from INTERNET to TRASH in
     * declaration order, while the property UtilityItemTypes.entries still includes UNKNOWN.
     */
    companion object {
        // All known types, without UNKNOWN
        fun entries(): List<UtilityItemTypes> = entries.filter { it != UNKNOWN }
    }

    /**
     * The label comes from the given Context's resources, so it follows that Context's locale.
     */
    fun getDisplayName(context: Context): String = context.getString(resId)
}

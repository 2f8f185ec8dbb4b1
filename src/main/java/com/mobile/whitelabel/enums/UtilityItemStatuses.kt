/*
 * Maps each utility item status, read by Moshi from its JSON name, to a display label string
 * resource and a pair of text and background color resources.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.tenantcloud.tenant.R
import com.squareup.moshi.Json

enum class UtilityItemStatuses(@StringRes val resValue: Int, @ColorRes val textColor: Int, @ColorRes val backgroundColor: Int) {
    @Json(name = "scheduled_for_setup")
    SCHEDULED_FOR_SETUP(
        R.string.label_scheduled_for_setup,
        R.color.base_purple,
        R.color.base_purple_alpha
    ),

    @Json(name = "completed")
    COMPLETED(
        R.string.label_completed,
        R.color.base_green,
        R.color.base_green_alpha
    ),

    /**
     * The wire name incomplete is shown with the pending label, not a label of its own.
     */
    @Json(name = "incomplete")
    INCOMPLETE(
        R.string.pending,
        R.color.base_orange,
        R.color.base_orange_alpha
    ),

    /**
     * DROPOUT, DISABLED and UNKNOWN share black text on grey_10, so only their labels tell them
     * apart.
     */
    @Json(name = "dropout")
    DROPOUT(
        R.string.label_dropout,
        R.color.black,
        R.color.grey_10
    ),

    @Json(name = "disabled")
    DISABLED(
        R.string.disabled,
        R.color.black,
        R.color.grey_10
    ),

    /**
     * Unlike the other JSON names, this one is upper-case.
     */
    @Json(name = "UNKNOWN")
    UNKNOWN(
        R.string.other,
        R.color.black,
        R.color.grey_10
    )

}

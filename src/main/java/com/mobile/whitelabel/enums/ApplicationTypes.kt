/*
 * Maps each application status string to a label and to text and box colour resources. Several
 * statuses share one look: both draft states show as draft, fee and info requests both show as
 * pending, and accepted shows as in review with the same orange.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class ApplicationTypes(
    val status: String,
    @StringRes val resValue: Int,
    @ColorRes val textColor: Int,
    @ColorRes val boxColor: Int
) {
    DRAFT("draft", R.string.draft, android.R.color.black, R.color.shadow),
    DRAFT_SAVED("draft_saved", R.string.draft, android.R.color.black, R.color.shadow),
    SUBMITTED("submitted", R.string.submitted, R.color.base_blue, R.color.base_blue_alpha),
    UPDATED("updated", R.string.updated, R.color.base_blue, R.color.base_blue_alpha),
    FEE_REQUESTED(
        "fee_requested",
        R.string.pending,
        R.color.base_orange,
        R.color.base_orange_alpha
    ),
    INFO_REQUESTED(
        "info_requested",
        R.string.pending,
        R.color.base_orange,
        R.color.base_orange_alpha
    ),
    ACCEPTED("accepted", R.string.in_review, R.color.base_orange, R.color.base_orange_alpha),
    APPROVED("approved", R.string.approved, R.color.base_green, R.color.base_green_alpha),
    DECLINED("declined", R.string.declined, R.color.base_red, R.color.base_red_alpha),
    /**
     * OTHER has an empty status string and shares the drafts' black text and shadow box.
     */
    OTHER("", R.string.other, android.R.color.black, R.color.shadow),
}

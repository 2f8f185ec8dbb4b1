/*
 * Enum tying each maintenance request status id to a progress percentage, a main color, a text
 * color, a box color and a title string. fromId maps ids back to entries and falls back to OTHER.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class MaintenanceRequestStatuses(val id: Int, val progress: Int, @ColorRes val color: Int, @ColorRes val textColor: Int, @ColorRes val boxColor: Int, @StringRes val resTitle: Int) {
    NEW(1, 33, R.color.base_red, R.color.base_red, R.color.base_red_alpha, R.string.label_new),
    IN_PROGRESS(2, 67, R.color.base_orange, R.color.base_orange, R.color.base_orange_alpha, R.string.in_progress_pascal_case),
    RESOLVED(3, 100, R.color.color_primary, R.color.base_green, R.color.base_green_alpha, R.string.resolved),
    /**
     * No entry has id 4, so fromId(4) returns OTHER.
     */
    ARCHIVED(5, 100, R.color.grey_10, R.color.black, R.color.shadow, R.string.archived),
    CANCELED(6, 100, R.color.grey_10, R.color.black, R.color.shadow, R.string.canceled),
    IN_REVIEW(7, 67, R.color.base_orange, R.color.base_orange, R.color.base_orange_alpha, R.string.in_review),
    OTHER(-1, 100, R.color.grey_10, R.color.black, R.color.shadow, R.string.other);

    /**
     * True only for NEW, IN_PROGRESS and IN_REVIEW, the statuses whose progress is below 100.
     */
    fun isCancel() = this == NEW || this == IN_PROGRESS || this == IN_REVIEW

    companion object {
        /**
         * A null or unmatched id yields OTHER; fromId(-1) also gives OTHER through its own id.
         */
        fun fromId(id: Int?) = values().firstOrNull { id != null && it.id == id} ?: OTHER
    }
}

package com.mobile.whitelabel.enums.snappt

import com.tenantcloud.tenant.R
import com.squareup.moshi.Json as JsonFieldName

enum class SnapptReportResult(val titleResId: Int, val bgColorResId: Int, val textColorResId: Int) {
    @JsonFieldName(name = "CLEAN")
    CLEAN(R.string.clean, R.color.base_green_alpha, R.color.base_green),
    /**
     * This is shown exactly like CLEAN, with the same title and green colours.
     */
    @JsonFieldName(name = "PASSED")
    PASSED(R.string.clean, R.color.base_green_alpha, R.color.base_green),
    @JsonFieldName(name = "PENDING")
    PENDING(R.string.pending, R.color.base_orange_alpha, R.color.base_orange),
    @JsonFieldName(name = "EDITED")
    EDITED(R.string.documents_edited, R.color.base_red_alpha, R.color.base_red),
    /**
     * It shares EDITED's title and red colours, so the two look the same on screen.
     */
    @JsonFieldName(name = "FAILED")
    FAILED(R.string.documents_edited, R.color.base_red_alpha, R.color.base_red),
    @JsonFieldName(name = "UNDETERMINED")
    UNDETERMINED(R.string.undetermined, R.color.base_orange_alpha, R.color.base_orange),
    /**
     * Only UNKNOWN uses grey and dark colours.
     */
    @JsonFieldName(name = "UNKNOWN")
    UNKNOWN(R.string.unknown, R.color.grey_20, R.color.base_dark),
}

/*
 * Report outcomes Moshi reads from uppercase JSON names, each bundling a title string plus
 * background and text colours for display.
 */
package com.mobile.whitelabel.enums.snappt

import com.tenantcloud.tenant.R
import com.squareup.moshi.Json

enum class SnapptReportResult(val titleResId: Int, val bgColorResId: Int, val textColorResId: Int) {
    @Json(name = "CLEAN")
    CLEAN(R.string.clean, R.color.base_green_alpha, R.color.base_green),
    /**
     * PASSED shows the same title and green colours as CLEAN.
     */
    @Json(name = "PASSED")
    PASSED(R.string.clean, R.color.base_green_alpha, R.color.base_green),
    @Json(name = "PENDING")
    PENDING(R.string.pending, R.color.base_orange_alpha, R.color.base_orange),
    @Json(name = "EDITED")
    EDITED(R.string.documents_edited, R.color.base_red_alpha, R.color.base_red),
    /**
     * FAILED reuses the title and red colours of EDITED, so the two look identical.
     */
    @Json(name = "FAILED")
    FAILED(R.string.documents_edited, R.color.base_red_alpha, R.color.base_red),
    @Json(name = "UNDETERMINED")
    UNDETERMINED(R.string.undetermined, R.color.base_orange_alpha, R.color.base_orange),
    @Json(name = "UNKNOWN")
    UNKNOWN(R.string.unknown, R.color.grey_20, R.color.base_dark),
}

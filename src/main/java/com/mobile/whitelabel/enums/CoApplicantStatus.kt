/*
 * Co-applicant statuses, each holding the string resource for its label.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class CoApplicantStatus(@StringRes val resId: Int) {
    APPLIED(R.string.applied), PENDING(R.string.pending)
}

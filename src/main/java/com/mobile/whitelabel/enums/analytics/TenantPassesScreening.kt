/*
 * Screening analytics event carrying paidBy and hadQuestions; the nullable flag goes through
 * toYesOrNoValue because parameters must be strings.
 */
package com.mobile.whitelabel.enums.analytics

import com.mobile.whitelabel.base.extension.toYesOrNoValue
import com.mobile.whitelabel.enums.AnalyticsEventNames

class TenantPassesScreening(val paidBy: String, val hadQuestions: Boolean?) : AnalyticsEvents(
    AnalyticsEventNames.TENANT_PASSES_SCREENING,
    mapOf(
        "paidBy" to paidBy,
        "hadQuestions" to hadQuestions.toYesOrNoValue(),
    ),
)

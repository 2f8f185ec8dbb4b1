package com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.profile

import com.mobile.whitelabel.models.screening.report.credit.applicant.summary.SummaryInfo

/**
 * The profile summary row of one credit category: the category's own figures with its past-due
 * amount and its label [name]; null when the report has no such category.
 */
fun SummaryInfo?.updateSummaryInfo(pastDue: Int?, name: String): SummaryInfo? = this?.apply {
    this.pastDue = pastDue
    this.name = name
}

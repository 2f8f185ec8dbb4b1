/*
 * Bundles five required strings: applicant name and birth date, property address, email, llName.
 */
package com.mobile.whitelabel.models.screening.report

data class ScreeningReportInfo(
    val llName: String,
    val propertyAddress: String,
    val applicantFullName: String,
    val applicantDOB: String,
    val email: String,
)

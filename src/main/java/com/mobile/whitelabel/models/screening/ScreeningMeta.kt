/*
 * Pairs an optional ApplicantAsurint with a paid flag that starts false.
 */
package com.mobile.whitelabel.models.screening

import com.mobile.whitelabel.models.screening.report.asurint.ApplicantAsurint

data class ScreeningMeta(
  val applicant: ApplicantAsurint? = null,
  var paid: Boolean = false
)

/*
 * Pairs an applicant's name with an address; both default to null when absent.
 */
package com.mobile.whitelabel.models.screening.report.asurint

import com.mobile.whitelabel.models.application.details.BrideVelName
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo

data class ApplicantAsurint(
    val name: BrideVelName? = null,
    val address: AddressInfo? = null
)

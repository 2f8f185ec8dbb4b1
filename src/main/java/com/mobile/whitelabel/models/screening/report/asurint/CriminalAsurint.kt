/*
 * Groups optional criminal and sanctions results; either may be null when absent.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class CriminalAsurint(
    val criminalSolution: CriminalSolution? = null,
    val sanctionsSolution: SanctionsSolution? = null
)

/*
 * Top-level Asurint report with housing and criminal sections, typed as a ScreeningProductType;
 * every field may be null.
 */
package com.mobile.whitelabel.models.screening.report.asurint

import com.mobile.whitelabel.models.screening.report.ScreeningProductType

data class AsurintReport(
    val reportNumber: String? = null,
    val completedOn: String? = null,
    val housing: EvictionAsurint? = null,
    val criminal: CriminalAsurint? = null
): ScreeningProductType

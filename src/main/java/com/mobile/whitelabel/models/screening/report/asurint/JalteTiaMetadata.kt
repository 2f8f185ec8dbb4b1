/*
 * Records where and when a search was completed and its strategy; only searchStrategy is required,
 * having no default.
 */
package com.mobile.whitelabel.models.screening.report.asurint

import com.mobile.whitelabel.enums.TransUnionSearchStrategies

data class JalteTiaMetadata(
    val location: Location? = null,
    val searchStrategy: TransUnionSearchStrategies,
    val completedOn: String? = null
)

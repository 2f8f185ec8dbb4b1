/*
 * Maps a JSON:API resource to a product label and its screening report.
 */
package com.mobile.whitelabel.models.screening.report.asurint

import com.mobile.whitelabel.models.screening.report.ScreeningProductType
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * The jsonapi2 adapter uses this type string to choose this class for incoming resources.
 */
@JsonApi(type = "trans_union_report")
data class TransUnionReport(
    val product: String? = null,
    val report: ScreeningProductType? = null
) : Resource()

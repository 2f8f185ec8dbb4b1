/*
 * Declares a JSON:API resource of type "snappt_report" whose "report" attribute Moshi maps to a
 * nullable SnapptReportReport.
 */
package com.mobile.whitelabel.models.application.incomeverifications.snappt

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "snappt_report")
data class SnapptReport(
    @field:Json(name = "report") val report: SnapptReportReport? = null
) : Resource()

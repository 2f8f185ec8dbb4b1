/*
 * JSON:API section of an application request, where the JSON key "type" maps to requestType and
 * details and settings are optional.
 */
package com.mobile.whitelabel.models.jsonapi

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "application_request_section")
data class ApplicationRequestSection(
    @field:Json(name = "type") val requestType: String? = null,
    val details: String? = null,
    val settings: List<String>? = null,
) : Resource()

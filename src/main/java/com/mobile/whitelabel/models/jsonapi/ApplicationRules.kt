/*
 * JSON:API resource of type application_rules holding three optional Rule values, where the keys
 * unlink_applicant and income_verification map to unlinkApplicant and lanvoZo.
 */
package com.mobile.whitelabel.models.jsonapi

import com.mobile.whitelabel.models.application.Rule
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "application_rules")
data class ApplicationRules(
    @field:Json(name = "unlink_applicant") val unlinkApplicant: Rule? = null,
    @field:Json(name = "income_verification") val lanvoZo: Rule? = null,
    val update: Rule? = null
) : Resource()

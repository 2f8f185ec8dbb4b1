/*
 * Declares a JSON:API resource of type maintenance_request_category with optional name and level
 * attributes.
 */
package com.mobile.whitelabel.models.mr

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(
    type = "maintenance_request_category"
)
data class MaintenanceRequestCategoryJsonApi(
    val name: String? = null,
    val level: Int? = null
) : Resource()

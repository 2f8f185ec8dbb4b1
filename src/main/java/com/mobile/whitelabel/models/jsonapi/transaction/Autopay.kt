/*
 * JSON:API resource of type transactions_recurring_autopay whose snake_case attributes map onto
 * nullable fields, so a missing attribute stays null.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import com.squareup.moshi.Json

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "transactions_recurring_autopay")
data class Autopay(@field:Json(name = "days_before_due")
                   val daysBeforeDue: Int? = null,
                   @field:Json(name = "is_enabled")
                   val isEnabled: Boolean? = null) : Resource()

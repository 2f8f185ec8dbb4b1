/*
 * Maps a lease_insurance JSON:API resource whose only attribute is an optional expiration date
 * kept as raw text.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import com.squareup.moshi.Json

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "lease_insurance")
data class Insurance(
    @field:Json(name = "expiration_date") val expirationDate: String? = null,
) : Resource()

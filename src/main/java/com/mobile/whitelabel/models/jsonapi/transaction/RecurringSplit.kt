/*
 * One share of a recurring transaction, tying an amount to the client given by client_id.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "transactions_recurring_split")
data class RecurringSplit(
    val amount: Double? = null,
    @field:Json(name = "client_id")
    val clientId: Long? = null
) : Resource()

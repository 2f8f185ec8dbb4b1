/*
 * Holds a subscription's status and current period end as read from JSON:API, both kept as raw
 * strings.
 */
package com.mobile.whitelabel.models.jsonapi

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "subscription")
data class Subscription(
    @field:Json(name = "stripe_status")
    val stripeStatus : String? = null,
    @field:Json(name = "current_period_end")
    val currentPeriodEnd : String? = null

) : Resource() {
    /**
     * Prints only the two declared fields, omitting inherited ones.
     */
    override fun toString(): String {
        return "Subscription(stripeStatus=$stripeStatus, currentPeriodEnd=$currentPeriodEnd)"
    }
}

/*
 * A JSON:API resource for a repeating transaction. Its amount and period are plain attributes, and
 * its autopay and split lists are resolved through the owning document.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "transactions_recurring")
data class Recurring(
    val autopays: HasMany<Autopay?>? = null,
    val amount: Double? = null,
    val period: Int? = null,
    private var split: HasMany<RecurringSplit?>? = null
) : Resource() {
    fun getAutopay() =
        autopays?.get(document)

    /**
     * The result is null when no split relationship was sent.
     */
    fun split() =
        split?.get(document)
}

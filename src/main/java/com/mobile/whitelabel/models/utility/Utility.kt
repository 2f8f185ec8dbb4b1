/*
 * A utility as a JSON:API resource with a creation time, a status and related items, plus a
 * leaseId property.
 */
package com.mobile.whitelabel.models.utility

import com.mobile.whitelabel.enums.UtilityStatus

import com.squareup.moshi.Json

import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "utility")
data class Utility(
    @field:Json(name = "created_at")
    val createdAt: String? = null,
    @field:Json(name = "status")
    var status: UtilityStatus? = null,
    @field:Json(name = "items")
    val items: HasMany<UtilityItem>? = null,
    var leaseId: String? = null
) : Resource() {
    // Resolves the related items against this resource's document
    val itemList: List<UtilityItem>?
        get() = items?.get(document)

    /**
     * True only for NEW or IN_PROGRESS, so a null status or any other value gives false.
     */
    val isRequested: Boolean
        get() = status == UtilityStatus.IN_PROGRESS || status == UtilityStatus.NEW
}

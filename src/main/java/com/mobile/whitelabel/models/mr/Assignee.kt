/*
 * JSON:API assignee resource that stores the JSON key type as assigneeType.
 */
package com.mobile.whitelabel.models.mr

import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "assignee")
data class Assignee(
    @field:Json(name = "type")
    val assigneeType: String? = null,
    val shared: Boolean? = null,
    private val item: HasOne<AssigneeItem>? = null
) : Resource() {
    /**
     * Looked up in this resource's document on every read, and null when there is no link.
     */
    val assigneeItem: AssigneeItem?
        get() = item?.get(this.document)
}

/*
 * JSON:API assignee_item resource that holds contact fields and a link to an Avatar.
 */
package com.mobile.whitelabel.models.mr

import com.mobile.whitelabel.models.jsonapi.Avatar
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "assignee_item")
data class AssigneeItem(
  val role: String? = null,
  val email: String? = null,
  val phone: String? = null,
  val name: String? = null,
  val avatar: HasOne<Avatar>? = null
) : Resource() {
  /**
   * Resolves the avatar in this resource's document and returns its preview URL, or null if any
   * step is missing.
   */
  val avatarUrl: String?
    get() = avatar?.get(this.document)?.sizes?.preview?.url
}

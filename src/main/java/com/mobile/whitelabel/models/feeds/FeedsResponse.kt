/*
 * A page of Feed items plus pagination, an invite count and a limit kept as a string.
 */
package com.mobile.whitelabel.models.feeds

import com.mobile.whitelabel.models.application.Pagination

data class FeedsResponse(
    val list: List<Feed>,
    val pagination: Pagination,
    val countInvites: Int,
    val limit: String
)

/*
 * Holds paging metadata parsed with Moshi. Every field is nullable and defaults to null. The @Json
 * names map the snake_case keys to camelCase properties.
 */
package com.mobile.whitelabel.models.rent

import com.squareup.moshi.Json

data class Pagination(
        @Json(name = "is_overdue")
        val isOverdue: Boolean? = null,
        val total: Int? = null,
        @Json(name = "current_page")
        val currentPage: Int? = null,
        val from: Int? = null,
        @Json(name = "last_page")
        val lastPage: Int? = null,
        @Json(name = "per_page")
        val perPage: Int? = null,
        val to: Int? = null,
        val count: Int? = null,
        @Json(name = "total_pages")
        val totalPages: Int? = null
)

package com.mobile.whitelabel.models.rent

import com.squareup.moshi.Json as JsonFieldName

/**
 * Every field is nullable, so absent pagination keys stay null rather than zero; callers must
 * handle null.
 */
data class Pagination(
        @JsonFieldName(name = "is_overdue")
        val isOverdue: Boolean? = null,
        val total: Int? = null,
        @JsonFieldName(name = "current_page")
        val currentPage: Int? = null,
        val from: Int? = null,
        @JsonFieldName(name = "last_page")
        val lastPage: Int? = null,
        @JsonFieldName(name = "per_page")
        val perPage: Int? = null,
        val to: Int? = null,
        val count: Int? = null,
        @JsonFieldName(name = "total_pages")
        val totalPages: Int? = null
)

package com.mobile.whitelabel.models.application

import com.google.gson.annotations.SerializedName

/**
 * Page data of the list responses (applications, chats, messages, feeds, contacts directory):
 * the page returned, the page size and the number of items in all pages. A missing key reads as 0.
 */
data class Pagination(
    @SerializedName("current_page")
    val currentPage: Int = 0,
    @SerializedName("per_page")
    val perPage: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("total_pages")
    val totalPages: Int = 0,
)

/*
 * Gson fills the list key and pagination of a paged SydeTixComment reply; mapToDomain then
 * converts both into a BasePagingResponse.
 */
package com.mobile.whitelabel.models.pb

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.DataMapper
import com.mobile.whitelabel.models.application.Pagination

data class ListOfSydeTixCommentsResponse(
    @SerializedName("list") val data: List<SydeTixComment>,
    val pagination: Pagination
) : DataMapper<SydeTixComment>() {

    /**
     * Page fields copy from pagination; items go into a fresh mutable list rather than the parsed
     * one.
     */
    override fun mapToDomain() = BasePagingResponse(
        currentPage = pagination.currentPage,
        perPage = pagination.perPage,
        totalPages = pagination.totalPages,
        data = data.toMutableList()
    )
}

/*
 * Holds one page of applications with pagination data and maps it to the shared paging response.
 */
package com.mobile.whitelabel.models.application

import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.DataMapper

data class ApplicationResponse(
    val list: List<Application>,
    val pagination: Pagination,
    val countInvites: Int,
    val limit: String
) : DataMapper<Application>() {
    override fun mapToDomain(): BasePagingResponse<Application> {
        // countInvites and limit are not carried over, and the list is copied into a new mutable
        // list.
        return BasePagingResponse(
            pagination.currentPage,
            pagination.total,
            list.toMutableList(),
            pagination.perPage
        )
    }
}

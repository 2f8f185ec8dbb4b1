/*
 * Holds one page of paged results with its page counters and turns it into a BasePagingResponse
 * when mapToDomain is called.
 */
package com.mobile.whitelabel.models

import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.DataMapper

data class Data<T : Any>(
    val items: List<T>,
    val page: Int,
    val totalPages: Int,
    val limit: Int,
    val totalItems: Int,
) : DataMapper<T>() {

    /**
     * Copies items into a new mutable list and passes limit as the fourth argument by position;
     * totalItems is not carried over.
     */
    override fun mapToDomain() = BasePagingResponse(
        currentPage = page,
        totalPages = totalPages,
        data = items.toMutableList(),
        limit
    )
}

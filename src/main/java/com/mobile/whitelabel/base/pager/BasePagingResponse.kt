/*
 * One page of items plus the counts BasePagingSource turns into keys.
 */
package com.mobile.whitelabel.base.pager

class BasePagingResponse<T>(
    val currentPage: Int,
    val totalPages: Int,
    val data: List<T>,
    val perPage: Int,
    val pageSize: Int = BasePagingSource.INITIAL_PAGE_NUMBER * 10
)

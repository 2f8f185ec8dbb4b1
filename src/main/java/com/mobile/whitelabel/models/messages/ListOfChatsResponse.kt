package com.mobile.whitelabel.models.messages

import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.DataMapper
import com.mobile.whitelabel.models.application.Pagination
import com.mobile.whitelabel.models.messages.chat.Chat

data class ListOfChatsResponse(
    val data: List<Chat>,
    val pagination: Pagination,
    val countInvites: Int,
    val limit: String
): DataMapper<Chat>() {
    override fun mapToDomain() = BasePagingResponse(
        currentPage = pagination.currentPage,
        totalPages = pagination.total,
        data = data.toList(),
        perPage = pagination.perPage
    )
}

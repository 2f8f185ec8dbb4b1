package com.mobile.whitelabel.models.messages

import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.DataMapper
import com.mobile.whitelabel.models.application.Pagination
import com.mobile.whitelabel.models.messages.message.Message

data class MessagesResponse(
    val data: List<Message>,
    val pagination: Pagination
): DataMapper<Message>() {
    override fun mapToDomain(): BasePagingResponse<Message> {
        return BasePagingResponse(
            currentPage = pagination.currentPage,
            totalPages = pagination.total,
            data = data.toList(),
            perPage = pagination.perPage
        )
    }
}

/*
 * Builds a paged source of chat threads for one channel; each constructor gives the base class a
 * request that fetches a page by number and size, either all threads or those matching a search
 * string, and maps the reply to domain objects.
 */
package app.paging2

import app.api3.MessengerApi
import com.mobile.whitelabel.base.pager.BasePagingSource
import com.mobile.whitelabel.enums.ChatChannels
import com.mobile.whitelabel.models.messages.chat.Chat

class ChatMessagePagingSource: BasePagingSource<Chat> {

    /**
     * Set only after the base constructor returns; the request lambdas capture the constructor
     * parameter, not this field.
     */
    val messagesApiService: MessengerApi

    constructor(
        messagesApiService: MessengerApi,
        channel: ChatChannels
    ) : super(
        request = { pageNumber, pageSize ->
            messagesApiService.getThreads(
                pageNumber,
                pageSize,
                channel.value
            ).mapToDomain()
        }
    ) {
        this.messagesApiService = messagesApiService
    }

    constructor(messagesApiService: MessengerApi, searchData: String, channel: ChatChannels
    ) : super(
        request = { pageNumber, pageSize ->
            messagesApiService.getThreadsBySearch(
                pageNumber,
                pageSize,
                searchData,
                channel.value
            ).mapToDomain()
        }
    ) {
        this.messagesApiService = messagesApiService
    }
}

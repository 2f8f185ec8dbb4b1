/*
 * Feeds a search text and a channel into one paged result stream that restarts whenever either
 * changes. performSearch writes both state flows, and searchResults combines them and swaps in a
 * new repository search for each pair.
 */
package app.dispatch5

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import api.errors.ErrorMapper
import com.mobile.whitelabel.enums.ChatChannels
import com.mobile.whitelabel.models.messages.chat.Chat
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import messages2.MessagesRepositoryHolder

/**
 * Searches the chats of one channel by text: each new text (or channel) starts a new paged
 * search and drops the previous one; an empty text gives an empty list.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchChatsViewModel(
    val messagesRepositoryHolder: MessagesRepositoryHolder,
    val errorMapper: ErrorMapper,
    val analytics: Analytics,
) : ViewModel() {

    /**
     * It is public and mutable, so writing it directly also restarts the search and keeps the
     * current channel.
     */
    val searchInput = MutableStateFlow("")

    private val channel = MutableStateFlow(ChatChannels.TENANT_CHAT)

    /**
     * The text is trimmed only for the query, so " rent " searches "rent". cachedIn keeps loaded
     * pages in viewModelScope, so a new collector reuses them.
     */
    val searchResults: Flow<PagingData<Chat>> = combine(searchInput, channel) { text, channel -> text to channel }
        .flatMapLatest { (text, channel) ->
            if (text.isBlank()) flowOf(PagingData.empty())
            else messagesRepositoryHolder.messagesRepository.search(text.trim(), channel)
        }
        .cachedIn(viewModelScope)

    fun performSearch(text: String, maintenanceRequest: Boolean) {
        // StateFlow drops equal values, so repeating the same text and channel starts no new
        // search.
        channel.value = if (maintenanceRequest) ChatChannels.MAINTENANCE_REQUESTS else ChatChannels.TENANT_CHAT
        searchInput.value = text
    }
}

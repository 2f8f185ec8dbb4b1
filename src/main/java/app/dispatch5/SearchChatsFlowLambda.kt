package app.dispatch5

import androidx.paging.PagingData
import com.mobile.whitelabel.enums.ChatChannels
import com.mobile.whitelabel.models.messages.chat.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the search results for a query, or empty paging data while the query is shorter than [minLength].
 */
class SearchChatsFlowLambda(
  private val minLength: Int,
  private val maintenance: Boolean,
  private val viewModel: SearchChatsViewModel
) {

  suspend fun invoke(collector: FlowCollector<PagingData<Chat>>, text: String) {
    // Below minLength no search runs, and empty paging data clears the list.
    val flow: Flow<PagingData<Chat>> = if (text.length >= minLength) {
      // The maintenance flag picks the channel (the view model holds one messages repository).
      if (maintenance) {
        viewModel.messagesRepositoryHolder.messagesRepository.search(text, ChatChannels.MAINTENANCE_REQUESTS)
      } else {
        viewModel.messagesRepositoryHolder.messagesRepository.search(text, ChatChannels.TENANT_CHAT)
      }
    } else {
      flowOf(PagingData.empty())
    }
    // Suspends until the search flow ends or transformLatest cancels it for newer text.
    collector.emitAll(flow)
  }
}

/*
 * Asks the messenger API for the threads matching one thread id on the given chat channel, and
 * returns the raw result untyped.
 */
package messages2

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.enums.ChatChannels
import repository.MessagesRepository

class UpdateChatChannelUseCase(
    private val messagesRepository: MessagesRepository
) : BaseUseCase<Pair<Int, ChatChannels>, Any?>() {

    override suspend fun executeOnBackground(value: Pair<Int, ChatChannels>): Any? {
        val (threadId, chatChannel) = value
        return messagesRepository.messengerApi.getThreadsByIds(arrayListOf(threadId), chatChannel.value)
    }

}

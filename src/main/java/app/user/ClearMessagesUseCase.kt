/*
 * Clears the messages repository in a background call; it takes no input and returns nothing.
 */
package app.user

import repository.MessagesRepository
import com.mobile.whitelabel.base.BaseUseCase

class ClearMessagesUseCase(private val messagesRepository: MessagesRepository) : BaseUseCase<Unit, Unit>() {
    override suspend fun executeOnBackground(params: Unit) = messagesRepository.clear()
}

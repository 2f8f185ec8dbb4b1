/*
 * Runs a chat view model use case for one message: type 0 stores it locally and then marks the
 * thread read with pendingCount, while any other type edits the stored message.
 */
package app.messages.tasks

import com.mobile.whitelabel.models.messages.message.Message

class MessageUseCaseCoroutine(private val viewModel: ChatViewModel, private val message: Message, private val type: Int) {

    suspend fun run() {
        when (type) {
            0 -> {
                viewModel.addLocalMessageUseCase.execute(message)
                viewModel.readThreadUseCase.execute(viewModel.pendingCount)
            }
            else -> viewModel.editLocalMessageUseCase.execute(message)
        }
    }
}

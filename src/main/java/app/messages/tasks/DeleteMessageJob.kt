package app.messages.tasks

import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res

// Cancels sending the message with the given id and publishes the outcome to threadState.
class DeleteMessageJob(private val viewModel: ChatViewModel, private val messageId: Long) {

    /**
     * Success publishes an empty SUCCESS to threadState and a failure publishes the mapped error
     * there, so callers watch one state for both outcomes.
     */
    suspend fun run() {
        val result = viewModel.cancelSendingMessageUseCase.execute(messageId)
        if (result.isSuccess) {
            viewModel.threadState.value = Res.SUCCESS(EmptyResponse())
        }
        result.exceptionOrNull()?.let {
            viewModel.threadState.value = Res.ERROR<EmptyResponse>(viewModel.errorMapper.toErrorResponse(it))
        }
    }
}

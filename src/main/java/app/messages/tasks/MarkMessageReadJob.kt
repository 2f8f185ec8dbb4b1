/*
 * Looks up the current user, retries sending msgId with that user's id, and publishes an empty
 * success or a mapped error to threadState.
 */
package app.messages.tasks

import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import datastore.AppDataStore

// Retries sending the message with the given id for the current user.
class MarkMessageReadJob(private val viewModel: ChatViewModel, private val msgId: Long) {

    suspend fun run() {
        // The user data must already be loaded; a null value throws here, before the use case
        // runs.
        val user = (viewModel.dataStore as AppDataStore).getUserDataFlow().value!!
        val result = viewModel.retrySendMessageUseCase.execute(msgId to user.id)
        if (result.isSuccess) {
            viewModel.threadState.value = Res.SUCCESS(EmptyResponse())
        }
        result.exceptionOrNull()?.let {
            viewModel.threadState.value = Res.ERROR<EmptyResponse>(viewModel.errorMapper.toErrorResponse(it))
        }
    }
}

/*
 * Sends one comment request through sendMessageSydeTixUseCase and writes the result, or the
 * failure mapped by apiErrorMapper, to sendMessageResult.
 */
package app.sydetix.view

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.pb.SydeTixCommentRequest

class SendMessageAction(
    private val viewModel: SydeTixViewModel,
    private val request: SydeTixCommentRequest
) {
    /**
     * LiveData values are set directly here, so run must resume on the main thread.
     */
    suspend fun run() {
        viewModel.sendMessageSydeTixUseCase.execute(request)
            .onSuccess {
                viewModel.sendMessageResult.value = Res.SUCCESS(it)
            }
            .onFailure {
                viewModel.sendMessageResult.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
            }
    }
}

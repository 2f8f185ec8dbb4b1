/*
 * Sends a listing question through the view model's use case and posts the outcome to its
 * sendResult.
 */
package app.bradenix

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.details.SendQuestionRequest
import kotlinx.coroutines.launch

internal fun sendQuestion(
    viewModel: BradeNixViewModel,
    listingId: String,
    request: SendQuestionRequest
) {
    viewModel.viewModelScope.launch {
        // The listing id and request go in as one Pair, and a failure is mapped to an error
        // response before it is posted.
        viewModel.sendBradeNixUseCase.execute(listingId to request).fold(
            onSuccess = {
                viewModel.sendResult.value = Res.SUCCESS(it)
            },
            onFailure = {
                viewModel.sendResult.value = Res.ERROR<Any?>(viewModel.apiErrorMapper.toErrorResponse(it))
            }
        )
    }
}

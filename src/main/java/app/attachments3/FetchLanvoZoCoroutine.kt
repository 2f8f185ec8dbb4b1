/*
 * Loads the active verification item and publishes the outcome on the view model's
 * verificationLiveData. Success carries the loaded item. A failure is first mapped to an error
 * response by the view model's error mapper.
 */
package app.attachments3

import com.mobile.whitelabel.models.Res

class FetchLanvoZoCoroutine(
    val viewModel: LanvoZoViewModel
) {
    suspend fun fetch() {
        // With no active item, the empty fallback id is still passed to the use case.
        val verificationId = viewModel.applicationDataViewModel.findActiveLanvoZo()?.id.orEmpty()
        viewModel.getLanvoZoItemUseCase.execute(verificationId)
            .onSuccess { verification ->
                viewModel.verificationLiveData.value = Res.SUCCESS(verification)
            }.onFailure { throwable ->
                val errorResponse = viewModel.idlApiErrorMapper.toErrorResponse(throwable)
                // Assigning value directly rather than posting it requires this coroutine to
                // resume on the main thread.
                viewModel.verificationLiveData.value = Res.ERROR(errorResponse)
            }
    }
}

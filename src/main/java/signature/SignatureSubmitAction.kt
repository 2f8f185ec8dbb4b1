package signature

import android.graphics.Bitmap
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res

class SignatureSubmitAction(
    private val viewModel: ApplicationSignatureViewModel,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val applicationDetailsProgressController = applicationDataViewModel

            val result =
                applicationSignatureUseCase.execute(
                    Triple(
                        applicationDetailsProgressController.application?.id.orEmpty(),
                        applicationDetailsProgressController.application?.getRentalProfile()?.getInitials().orEmpty(),
                        bitmap
                    )
                )

            when (val error = result.exceptionOrNull()) {
                null -> {

                    result.getOrThrow()

                    // When a fee is due, success is posted straight away (result: the fee comes
                    // next). Otherwise the application is submitted, and the outcome is posted on
                    // pendingState, the final submit the screen reads.
                    if (applicationDetailsProgressController.shouldPayFee()) {
                        // setValue works here because viewModelScope resumes on the main thread
                        // after execute returns.
                        viewModel.result.setValue(Res.SUCCESS(EmptyResponse()))
                    } else applicationDetailsProgressController.submit(
                        { viewModel.pendingState.setValue(Res.SUCCESS(EmptyResponse())) },
                        { viewModel.pendingState.setValue(Res.ERROR<EmptyResponse>(apiErrorMapper.toErrorResponse(it))) },
                    )
                }
                else -> viewModel.result.setValue(Res.ERROR(apiErrorMapper.toErrorResponse(error)))
            }
        }
    }
}

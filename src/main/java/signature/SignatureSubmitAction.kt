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

                    val applicationDetails = result.getOrThrow()

                    // When a fee is due, success is posted straight away. Otherwise the details
                    // application is submitted, and the outcome is posted.
                    if (applicationDetailsProgressController.shouldPayFee()) {
                        // setValue works here because viewModelScope resumes on the main thread
                        // after execute returns.
                        viewModel.result.setValue(Res.SUCCESS(EmptyResponse()))
                    } else applicationDetailsProgressController.submit(
                        { viewModel.result.setValue(Res.SUCCESS(EmptyResponse())) },
                        { viewModel.result.setValue(Res.ERROR(apiErrorMapper.toErrorResponse(it))) },
                    )
                }
                else -> viewModel.result.setValue(Res.ERROR(apiErrorMapper.toErrorResponse(error)))
            }
        }
    }
}

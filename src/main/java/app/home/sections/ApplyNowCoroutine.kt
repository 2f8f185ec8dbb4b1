/*
 * Accepts the co-applicant invitation for requestId through the view model's use case and writes
 * the outcome into the view model's alertState.
 */
package app.home.sections

import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.CoroutineScope

class ApplyNowCoroutine(
    val requestId: Int,
    val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.acceptCoApplicantInvitationUseCase.execute(requestId)

        response
            .onSuccess { data ->
                viewModel.alertState.value = Res.SUCCESS(Pair(data.applicationId, requestId))
            }
            .onFailure { error ->
                val errorResponse = viewModel.apiErrorMapper.toErrorResponse(error)
                // Errors first pass through apiErrorMapper, so alertState holds either the
                // application id paired with requestId or the mapped error response.
                viewModel.alertState.value = Res.ERROR<Any?>(errorResponse)
            }
    }
}

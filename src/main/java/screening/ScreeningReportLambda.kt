/*
 * Fetches one screening by id through the view model's use case and publishes the outcome. On
 * success it posts the screening and sets uiState to it paired with its paid flag. On failure it
 * sets uiState to the mapped error.
 */
package screening

import com.mobile.whitelabel.models.Res

class ScreeningReportLambda(private val screeningReportViewModel: ScreeningReportViewModel, private val screeningId: Int) {

    suspend fun invoke() {
        screeningReportViewModel.screeningReportUseCase.execute(screeningId).onSuccess { screening ->
            screeningReportViewModel.screeningReportObservable.screening.postValue(screening)
            screeningReportViewModel.uiState.value = Res.SUCCESS(Pair(screening, screening.getIsPaidScreening(screeningReportViewModel.moshi)))
        }.onFailure {
            screeningReportViewModel.uiState.value = Res.ERROR(screeningReportViewModel.apiErrorMapper.toErrorResponse(it))
        }
    }
}

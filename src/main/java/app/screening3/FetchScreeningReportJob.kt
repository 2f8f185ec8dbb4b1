/*
 * Loads one screening report by id and publishes the result on the view model's report LiveData as
 * success or error.
 */
package app.screening3

import com.mobile.whitelabel.enums.ScreeningStatuses
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.screening.Screening

internal class FetchScreeningReportJob(
    private val viewModel: ScreeningReportViewModel,
    private val reportId: Int
) {
    /**
     * Assigns LiveData.value directly, so it must be resumed on the main thread.
     */
    suspend operator fun invoke() {
        val reportLiveData = viewModel.reportLiveData
        val response = viewModel.screeningReportUseCase.execute(reportId)
        // A failed call is mapped to an ErrorResponse and ends the job there.
        response.exceptionOrNull()?.let {
            reportLiveData.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
            return
        }
        val report = response.getOrNull() as Screening
        // Only a report in the ready status counts as success; it is also posted to the shared
        // screening observable.
        if (report.status == ScreeningStatuses.SCREENING_READY.value) {
            viewModel.screeningReportObservable.screening.postValue(report)
            reportLiveData.value = Res.SUCCESS(report)
            return
        }
        // A report in any other status is reported as BAD_RESPONSE with an empty message.
        val errorResponse = ErrorResponse(
            ErrorStatus.BAD_RESPONSE,
            ""
        )
        reportLiveData.value = Res.ERROR(errorResponse)
    }
}

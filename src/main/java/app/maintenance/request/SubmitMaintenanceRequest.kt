/*
 * Sends one built maintenance request through the use case and turns the outcome into the
 * ViewModel's result LiveData.
 */
package app.maintenance.request

import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import analytics.Analytics

class SubmitMaintenanceRequest(
    private val viewModel: CreateSecondMaintenanceRequestViewModel,
    private val request: MaintenanceRequest,
    private val hasPhotos: Boolean,
    private val hasVideo: Boolean
) {

    /**
     * On success, the photo and video events are tracked only when flagged, then the submit event
     * is tracked, and markWithdrawing runs before Res.SUCCESS is posted. On failure, the throwable
     * is mapped to an error response and posted as Res.ERROR. Setting value directly needs the
     * main thread, which viewModelScope's default dispatcher provides.
     */
    suspend fun execute() =
        viewModel.maintenanceRequestUseCase
            .execute(request)
            .fold(
                onSuccess = {
                    if (hasPhotos) Analytics.track(
                        viewModel.analytics,
                        AnalyticsEventNames.TENANT_MR_PHOTO
                    )
                    if (hasVideo) Analytics.track(
                        viewModel.analytics,
                        AnalyticsEventNames.TENANT_MR_VIDEO
                    )
                    Analytics.track(viewModel.analytics, AnalyticsEventNames.TENANT_MR_SUBMIT)
                    viewModel.homeObservable.markWithdrawing()
                    viewModel.result.value = Res.SUCCESS(it)
                },
                onFailure = {
                    val res = viewModel.apiErrorMapper.toErrorResponse(it)
                    viewModel.result.value = Res.ERROR(res)
                }
            )
}

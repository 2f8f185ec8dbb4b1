/*
 * Loads one maintenance request by id and posts the outcome to the view model's
 * maintenanceRequestResult: SUCCESS with the request, or ERROR with the failure mapped by
 * apiErrorMapper.
 */
package app.maintenance.actions

import com.mobile.whitelabel.models.Res

class FetchMaintenanceRequestAction(
    val viewModel: MaintenanceRequestViewModel,
    val requestId: Int
) {

    suspend operator fun invoke() {
        viewModel.getMaintenanceRequestUseCase.execute(requestId).fold(
            onSuccess = { viewModel.maintenanceRequestResult.value = Res.SUCCESS(it) },
            onFailure = {
                viewModel.maintenanceRequestResult.value =
                    Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
            }
        )
    }
}

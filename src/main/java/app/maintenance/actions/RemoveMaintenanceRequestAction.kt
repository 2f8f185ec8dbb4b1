/*
 * Deletes a maintenance request through the view model's use case. On success it appends a Remove
 * pager action to the shared scope, calls markWithdrawing and posts SUCCESS with an empty
 * MaintenanceRequest to removeResult; on failure it posts the mapped error there instead.
 */
package app.maintenance.actions

import com.mobile.whitelabel.base.pager.Actions
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.mr.MaintenanceRequest

class RemoveMaintenanceRequestAction(
    val viewModel: MaintenanceRequestViewModel,
    val request: MaintenanceRequest
) {

    suspend operator fun invoke() {
        // No LiveData changes until execute returns, and the success steps run in the order
        // written.
        viewModel.removeMaintenanceRequestUseCase.execute(request.id.toInt()).fold(
            onSuccess = {
                // The shared scope starts as an empty map (CoroutineViewModel) and holds the list
                // of pager actions once one is added.
                viewModel.maintenanceRequestObservable.scope.value =
                    (viewModel.maintenanceRequestObservable.scope.value as? List<*>).orEmpty() + Actions.Remove(request)
                viewModel.homeObservable.markWithdrawing()
                viewModel.removeResult.value = Res.SUCCESS(MaintenanceRequest())
            },
            onFailure = {
                viewModel.removeResult.value =
                    Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
            }
        )
    }
}

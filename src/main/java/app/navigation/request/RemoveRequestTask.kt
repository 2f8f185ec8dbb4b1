package app.navigation.request

import app.coroutines.CoroutineScope
import com.mobile.whitelabel.base.pager.Actions
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.mr.MaintenanceRequest

class RemoveRequestTask(
    @JvmField val viewModel: MaintenanceRequestsViewModel,
    @JvmField val request: MaintenanceRequest,
) : suspend (CoroutineScope) -> Unit {

    /**
     * On success the request is appended as a Remove action, in a new list so observers see the
     * change, and refreshState gets an empty MaintenanceRequest, not the removed one.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit =
        viewModel.removeMaintenanceRequest.execute(request.id.toInt()).fold(
            onSuccess = {
                val action = Actions.Remove(request)
                val actions = viewModel.maintenanceRequestObservable.actions
                actions.value = actions.value + action

                viewModel.homeObservable.updateOneTimeData()
                viewModel.refreshState.value = Res.SUCCESS(MaintenanceRequest())
            },
            onFailure = {
                viewModel.refreshState.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
            },
        )
}

package app.navigation.request

import app.coroutines.CoroutineScope
import com.mobile.whitelabel.base.pager.Actions
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.mr.MaintenanceRequest

class EditRequestTask(
    @JvmField val viewModel: MaintenanceRequestsViewModel,
    @JvmField val request: MaintenanceRequest,
) : suspend (CoroutineScope) -> Unit {

    /**
     * On success the returned request is appended as an Edit action, in a new list so observers
     * see the change, and posted to refreshState; failure posts the mapped error.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit =
        viewModel.cancelMaintenanceRequest.execute(request.id.toInt()).fold(
            onSuccess = {
                val action = Actions.Edit(it)
                val actions = viewModel.maintenanceRequestObservable.actions
                actions.value = actions.value + action

                viewModel.homeObservable.updateOneTimeData()
                viewModel.refreshState.value = Res.SUCCESS(it)
            },
            onFailure = {
                viewModel.refreshState.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
            },
        )
}

/*
 * Removes one maintenance request through the view model. On success, a Remove action holding the
 * original request, not the call's result, is appended to the shared pager action list. A value
 * that is not a list counts as empty, so the first action makes a one-element list. The home
 * observable is then marked as withdrawing, and success is reported with a blank
 * MaintenanceRequest. On failure, refreshState gets the error response that apiErrorMapper builds.
 */
package app.navigation.request

import kotlinx.coroutines.CoroutineScope
import com.mobile.whitelabel.base.pager.Actions
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.mr.MaintenanceRequest

class RemoveRequestTask(
    @JvmField val viewModel: MaintenanceRequestsViewModel,
    @JvmField val request: MaintenanceRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit =
        viewModel.removeMaintenanceRequest.execute(request.id.toInt()).fold(
            onSuccess = {
                val action = Actions.Remove(request)
                // The shared scope starts as an empty map (CoroutineViewModel) and holds the list
                // of pager actions once one is added.
                val actions = viewModel.maintenanceRequestObservable.scope
                actions.value = (actions.value as? List<*>).orEmpty() + action

                viewModel.homeObservable.markWithdrawing()
                viewModel.refreshState.value = Res.SUCCESS(MaintenanceRequest())
            },
            onFailure = {
                viewModel.refreshState.value = Res.ERROR<MaintenanceRequest>(viewModel.apiErrorMapper.toErrorResponse(it))
            },
        )
}

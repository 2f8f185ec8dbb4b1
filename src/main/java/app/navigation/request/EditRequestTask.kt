/*
 * Cancels one maintenance request through the view model and publishes the outcome. On success, an
 * Edit action holding the returned request is appended to the shared pager action list. For
 * example, the initial map gives [edit], and [remove] gives [remove, edit]. The home observable is
 * then marked as cancelling and success is reported. On failure, refreshState gets the error
 * response that apiErrorMapper builds from the exception.
 */
package app.navigation.request

import kotlinx.coroutines.CoroutineScope
import com.mobile.whitelabel.base.pager.Actions
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.mr.MaintenanceRequest

class EditRequestTask(
    @JvmField val viewModel: MaintenanceRequestsViewModel,
    @JvmField val request: MaintenanceRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit =
        viewModel.cancelMaintenanceRequest.execute(request.id.toInt()).fold(
            onSuccess = {
                val action = Actions.Edit(it)
                // The shared scope starts as an empty map (CoroutineViewModel) and holds the list
                // of pager actions once one is added.
                val actions = viewModel.maintenanceRequestObservable.scope
                actions.value = (actions.value as? List<*>).orEmpty() + action

                viewModel.homeObservable.markCancelling()
                viewModel.refreshState.value = Res.SUCCESS(it)
            },
            onFailure = {
                viewModel.refreshState.value = Res.ERROR<MaintenanceRequest>(viewModel.apiErrorMapper.toErrorResponse(it))
            },
        )
}

package app.maintenance.actions

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.base.pager.Actions
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import kotlinx.coroutines.launch

/**
 * Cancels [item] on the server; on success the edited request is pushed to the pager actions
 * and published as the screen state, on failure the parsed error is published instead.
 */
fun MaintenanceRequestViewModel.cancel(item: MaintenanceRequest) {

    // The work runs in viewModelScope, so it stops if the view model is cleared before the server
    // answers.
    viewModelScope.launch {

        // On success, the pager edit and the update notice happen before the screen state changes.
        // Observers of the state therefore see lists that already hold the edited request.
        cancelMaintenanceRequestUseCase.execute(item.id.toInt()).fold(

            onSuccess = { request ->

                // The shared scope starts as an empty map (CoroutineViewModel) and holds the list
                // of pager actions once one is added.
                val actions = maintenanceRequestObservable.scope

                actions.value = (actions.value as? List<*>).orEmpty() + Actions.Edit(request)

                homeObservable.markCancelling()

                cancelResult.value = Res.SUCCESS(request)

            },

            onFailure = { error ->

                cancelResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(error))

            },

        )

    }

}

/*
 * The disable result and the reload result reach the same statusLiveData. The reload runs in a
 * separate coroutine launched in viewModelScope, so this function can return before that result is
 * posted.
 */
package autopay

import androidx.lifecycle.viewModelScope
import analytics.Analytics
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.leases.Autopay
import kotlinx.coroutines.launch

/**
 * Disables autopay, then reloads the recurring by the returned id. Success stores it in leaseRecurringObservable
 * and posts SUCCESS; any failure posts ERROR to statusLiveData.
 */
suspend fun disableAutopayContinuation(viewModel: RecurringPaymentsViewModel, autopay: Autopay) {
    // Analytics are tracked only when disabling succeeds, and before the reload starts.
    viewModel.disableAutopayUseCase.execute(autopay).fold(
        onSuccess = { disabled ->
            Analytics.track(viewModel.analytics, AnalyticsEventNames.TENANT_HOME_DISABLE_AUTOPAY)
            val recurringId = disabled.recurringId
            viewModel.viewModelScope.launch {
                // The recurring is reloaded by the id that the disable call returned, not by the
                // id in the Autopay that was passed in.
                viewModel.recurringUseCase.execute(recurringId).fold(
                    onSuccess = {
                        viewModel.leaseRecurringObservable.status.value = it
                        viewModel.statusLiveData.value = Res.SUCCESS(it)
                    },
                    onFailure = {
                        viewModel.statusLiveData.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
                    }
                )
            }
        },
        onFailure = {
            viewModel.statusLiveData.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
        }
    )
}

/*
 * Loads recurring data for one lease into the view model: on success it sets both the observable's
 * status and the live data, and on failure it posts a mapped error response.
 */
package app.checkout

import com.mobile.whitelabel.models.Res

class LeaseRecurringFetcher(
    private val viewModel: CheckoutViewModel,
    private val leaseId: Int
) {

    suspend fun fetch() {
        val live = viewModel.recurringLiveData
        viewModel.recurring.execute(leaseId).fold(
            onSuccess = {
                viewModel.leaseRecurringObservable.status.value = it
                live.value = Res.SUCCESS(it)
            },
            onFailure = {
                live.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(it))
            }
        )
    }
}

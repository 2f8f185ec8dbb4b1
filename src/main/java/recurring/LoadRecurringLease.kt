package recurring

import com.mobile.whitelabel.models.Res

import kotlinx.coroutines.CoroutineScope
import recurringlease.RecurringViewModel

/** Loads the recurring lease [leaseId] and posts the result to the view model's response. */
class LoadRecurringLease(
    val viewModel: RecurringViewModel,
    val leaseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.recurringResponse
        // Both outcomes are posted, so observers of recurringResponse always get a result.
        // Failures are mapped to the error model first.
        viewModel.fetchRentHistory.execute(leaseId).fold(
            onSuccess = { response.value = Res.SUCCESS(it) },
            onFailure = { response.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(it)) },
        )
    }
}

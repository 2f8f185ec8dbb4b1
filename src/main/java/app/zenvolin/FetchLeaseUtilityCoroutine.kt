/*
 * Fetches a lease, then the utility it references, and posts the outcome to the view model's
 * result LiveData. The lease call suspends the caller, but the utility call runs in a separate
 * viewModelScope coroutine, so the function returns before the utility arrives. A failure at
 * either stage is mapped by apiErrorMapper to Res.ERROR.
 */
package app.zenvolin

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.launch

suspend fun fetchLeaseUtilityCoroutine(leaseId: String, viewModel: ZenvoLinViewModel) {
    val result = viewModel.leaseUseCase.execute(Pair(leaseId, false))
    result.fold(
        onSuccess = { lease ->
            val leaseUtility = lease.utility()
            val leaseUtilityId = leaseUtility?.id
            viewModel.viewModelScope.launch {
                    // A lease without a utility leaves result null, so nothing is posted.
                    val result = leaseUtilityId?.let { utilityId -> viewModel.utilityUseCase.execute(utilityId) }
                    result?.fold(
                        onSuccess = { utility ->
                            viewModel.zenvoLinObservable.putUtilities(utility.id, utility.itemList ?: emptyList())
                            viewModel.result.setValue(Res.SUCCESS(utility))
                        },
                        onFailure = {
                            val errorResponse = viewModel.apiErrorMapper
                                .toErrorResponse(it)
                            viewModel.result.setValue(Res.ERROR(errorResponse))
                        })
            }
        },
        onFailure = {
            val errorResponse = viewModel.apiErrorMapper
                .toErrorResponse(it)
            viewModel.result.setValue(Res.ERROR(errorResponse))
        })
}

/*
 * Loads the payments list with a null argument and stores SUCCESS, or an ERROR mapped through
 * apiErrorMapper, in resultLiveData.
 */
package autopay

import com.mobile.whitelabel.models.Res

suspend fun fetchPaymentsContinuation(viewModel: RecurringPaymentsViewModel) {
    viewModel.listOfPaymentsUseCase.execute(null).fold(
        onSuccess = {
            viewModel.resultLiveData.value = Res.SUCCESS(it)
        },
        onFailure = {
            viewModel.resultLiveData.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
        }
    )
}

/*
 * Runs the batch use case on the request and publishes the outcome to checkoutCreatedLiveData. On
 * success it keeps the first checkout, saves its token as paymentIntentId and sorts its
 * transactions before posting; on failure it posts the mapped error.
 */
package app.checkout

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import com.mobile.whitelabel.models.rent.batch.BatchRequest

/** Batch checkout — [CheckoutViewModel.checkoutCreatedLiveData] ([CheckoutResponse] from [CheckoutViewModel.batchList]). */
class BatchCheckoutSubmission(
    private val viewModel: CheckoutViewModel,
    private val request: BatchRequest,
) {
    suspend operator fun invoke() {
        val liveData = viewModel.checkoutCreatedLiveData
        val result = viewModel.batchList.execute(request)
        val ex = result.exceptionOrNull()
        if (ex == null) {
            val list = result.getOrNull() as List<CheckoutResponse>
            // Only the first response is read; an empty list throws here instead of posting an
            // error.
            val response = list[0]
            viewModel.paymentIntentId = response.token
            // Transactions are ordered by TransactionDateMapper, with ListItemSortKey(9) deciding
            // ties.
            val sorted = response.transactions
                .sortedWith(compareBy(TransactionDateMapper(viewModel, 0), com.stripe.android.view.ListItemSortKey(9)))
            response.transactions = ArrayList(sorted)
            liveData.value = Res.SUCCESS(response)
        } else {
            liveData.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(ex))
        }
    }
}

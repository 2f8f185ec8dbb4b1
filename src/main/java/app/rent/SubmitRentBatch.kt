/*
 * Passes the BatchRequest unchanged to submitBatchCheckout in a single call and returns the list
 * of CheckoutResponse it yields.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import com.mobile.whitelabel.models.rent.batch.BatchRequest
import lease.LeaseRepository

class SubmitRentBatch(private val rentRepository: LeaseRepository) : BaseUseCase<BatchRequest, List<CheckoutResponse>>() {

    override suspend fun executeOnBackground(params: BatchRequest) =
        rentRepository.rentApiService.submitBatchCheckout(params)
}

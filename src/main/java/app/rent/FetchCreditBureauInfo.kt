/*
 * Builds the credit bureau view of a lease from up to two requests. params.first is the lease id
 * sent to both requests, and params.second decides whether the subscription is fetched at all.
 * Back rent history is always requested.
 */
package app.rent

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.jsonapi.CreditBureauSubscription
import com.mobile.whitelabel.models.rent.LeaseCreditBureauInfo
import lease.LeaseRepository

/** Возвращает информацию по кредитному отчету для аренды */
class FetchCreditBureauInfo(private val rentRepository: LeaseRepository) : BaseUseCase<Pair<String, Boolean>, LeaseCreditBureauInfo>() {

    override suspend fun executeOnBackground(params: Pair<String, Boolean>) =
        fetchCreditBureauInfo(params)

    suspend fun fetchCreditBureauInfo(params: Pair<String, Boolean>): LeaseCreditBureauInfo {
        // Example: ("42", false) skips this call, so the result holds "42", the back rent history
        // and a null subscription.
        val info = if (params.second) {
            rentRepository.rentApiService.getCreditBureauSubscriptions(
                params.first,
                "payment_method_id,back_rent_report_added_at",
                "subscription"
            )
        } else null

        val subscription: CreditBureauSubscription? = info

        val backRent =
            rentRepository.rentApiService.getBackRentHistory(leaseId = params.first)

        return LeaseCreditBureauInfo(params.first, backRent, subscription)
    }
}

/*
 * Submits past reporting for an existing subscription: it pairs the reporting data's
 * subscriptionId with the subscription, runs backRent, and posts the result or mapped error to
 * tellaRioSubscriptionLiveData, the same LiveData CreditBureauSubscriptionSubmission updates. On
 * success the lease is selected before posting.
 */
package app.checkout

import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.CreditBureauSubscription
import com.mobile.whitelabel.models.rent.CheckoutTellaRioData

class PastReportingSubmission(
    private val viewModel: CheckoutViewModel,
    private val reportingData: CheckoutTellaRioData?,
    private val subscription: CreditBureauSubscription,
) {
    suspend operator fun invoke() {
        val liveData = viewModel.tellaRioSubscriptionLiveData
        // reportingData and its subscriptionId must be non-null, as must leaseId on success;
        // otherwise a NullPointerException is thrown instead of posting an error.
        val data = reportingData!!
        val pair = Pair(data.subscriptionId!!, subscription)
        val result = viewModel.backRent.execute(pair)
        val ex = result.exceptionOrNull()
        if (ex == null) {
            val value = result.getOrNull() as CreditBureauSubscription
            viewModel.homeObservable.setSelectedLeaseId(data.leaseId!!)
            liveData.value = Res.SUCCESS(value)
            // Tracked with no source, unlike the subscription setup event.
            viewModel.trackCouponAwareEvent(AnalyticsEventNames.TENANT_SETUP_PAST_REPORTING, null)
        } else {
            liveData.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(ex))
        }
    }
}

/*
 * Sends the subscription through the bureau use case and posts the saved subscription, or the
 * mapped error, to tellaRioSubscriptionLiveData. On success it selects the subscription's lease on
 * homeObservable, posts, and then logs the reporting-setup event with the given source.
 */
package app.checkout

import com.mobile.whitelabel.base.extension.toEmptyField
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.CreditBureauSubscription

class CreditBureauSubscriptionSubmission(
    private val viewModel: CheckoutViewModel,
    private val subscription: CreditBureauSubscription,
    private val analyticsSource: String?,
) {
    suspend operator fun invoke() {
        val liveData = viewModel.tellaRioSubscriptionLiveData
        val result = viewModel.bureau.execute(subscription)
        val ex = result.exceptionOrNull()
        if (ex == null) {
            val value = result.getOrNull() as CreditBureauSubscription
            viewModel.homeObservable.setSelectedLeaseId(subscription.leaseId.toEmptyField())
            liveData.value = Res.SUCCESS(value)
            // Tracking happens only after a successful post; failures send no event.
            viewModel.trackCouponAwareEvent(AnalyticsEventNames.TENANT_SETUP_REPORTING, analyticsSource)
        } else {
            liveData.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(ex))
        }
    }
}

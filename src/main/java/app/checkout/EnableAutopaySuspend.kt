package app.checkout

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.leases.Autopay
import app.datetime.DatePattern
import kotlinx.coroutines.launch

suspend fun CheckoutViewModel.enableAutopay(
    rentAmount: Double,
    fromDate: String,
    dayOfMonth: Int,
    period: Int,
    numberOfPayments: Int,
    paymentMethodId: Int?,
    autopayIsEnable: Boolean?,
    loadItem: Boolean
) {
    // fromDate must be in FULL_DATE_PATTERN. It is reformatted to SCREENING_PATTERN for the
    // request.
    val autopay = Autopay(
        paymentAmount = rentAmount,
        firstPaymentDate = dateUtil.formatDate(
            fromDate,
            DatePattern.FULL_DATE_PATTERN,
            DatePattern.SCREENING_PATTERN
        ),
        day = dayOfMonth, paymentPeriod = period, paymentsCount = numberOfPayments,
        paymentMethod = paymentMethodId
    )
    // On success recurringLiveData is not set here. The recurring item is fetched in a separate
    // coroutine instead.
    setupAutopay.execute(autopay).fold(
        onSuccess = { response ->
            if (autopayIsEnable != true) trackEvent(AnalyticsEventNames.TENANT_HOME_ENABLE_AUTOPAY)
            if (loadItem) trackEvent(AnalyticsEventNames.TENANT_HOME_ENABLE_AUTOPAY_CHECKOUT)
            val recurringId = response.recurringId
            viewModelScope.launch {
                LeaseRecurringFetcher(this@enableAutopay, recurringId).fetch()
            }
        },
        onFailure = { e ->
            recurringLiveData.value = Res.ERROR(errorMapper.toErrorResponse(e))
        }
    )
}

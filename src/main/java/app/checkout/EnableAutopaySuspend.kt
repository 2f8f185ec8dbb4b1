package app.checkout

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.leases.Autopay
import kotlinx.coroutines.launch

suspend fun CheckoutViewModel.enableAutopay(
    rentAmount: Double,
    endDate: String?,
    daysBeforeDue: Int,
    recurringId: Int,
    sourceId: Int,
    autopayId: Int?,
    autopayIsEnable: Boolean?,
    loadItem: Boolean
) {
    // An existing autopay id makes SaveAutopay update that autopay instead of creating one.
    val autopay = Autopay(
        amount = rentAmount,
        endDate = endDate,
        daysBeforeDue = daysBeforeDue,
        recurringId = recurringId,
        sourceId = sourceId,
        id = autopayId,
        isEnabled = true,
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

/*
 * Backs the stop-reporting screen: it keeps the typed reason in LiveData, builds the validator for
 * it and sends the stop request. stopReporting looks up the lease's credit bureau subscription,
 * then runs the use case in viewModelScope with the subscription id paired with the reason. Every
 * outcome lands in resultState as a Res value. On success it also selects the lease on the home
 * view model, enables the lease status view model and logs an analytics event with the reason.
 */
package n70

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import analytics.Analytics
import app.leases.CreditBureauViewModel
import app.leases.LeaseActionViewModel
import app.leases.StatusViewModel
import app.rent.FetchRentReceipt
import validation.DisposableContainer
import validation.FieldValidator
import validation.LengthValidator
import validation.NotEmptyRule
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch

class TellaRioStopViewModel(
    private val tellaRioObservable: CreditBureauViewModel,
    private val leaseObservable: StatusViewModel,
    private val stopTellaRioUseCase: FetchRentReceipt,
    private val apiErrorMapper: ErrorMapper,
    private val homeObservable: LeaseActionViewModel,
    private val analytics: Analytics
) : ViewModel() {

    // The stop-reporting form: the reason the user types, checked by the validators added here.
    val formValidator = DisposableContainer()

    val reasonField = MutableLiveData<String?>()

    /**
     * Reads as an empty string while reasonField holds null.
     */
    var reason: String
        get() = reasonField.value.orEmpty()
        set(value) {
            reasonField.value = value
        }

    // The reason must not be empty and must not exceed limit characters.
    fun createReasonValidator(emptyError: String, lengthError: String, limit: Int): FieldValidator {
        // Each call registers one more validator in formValidator; a second call leaves the first
        // one in place.
        val validator = FieldValidator(reasonField)
        validator.addRule(NotEmptyRule(emptyError))
        validator.addRule(LengthValidator(limit, 0, lengthError))
        formValidator.add(validator)
        return validator
    }

    val loadingState = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<Res<EmptyResponse>>()

    fun stopReporting(leaseId: String, reason: String) {
        val subscription = tellaRioObservable.findCreditBureauInfo(leaseId)?.subscription
        // With no subscription for the lease, an error is set at once and no request starts.
        if (subscription == null) {
            resultState.value = Res.ERROR(ErrorResponse(R.string.something_went_wrong, ErrorStatus.NOT_FOUND))
            return
        }

        viewModelScope.launch {
            val result = stopTellaRioUseCase.execute(subscription.id to reason)
            result
                .onSuccess { response ->
                    homeObservable.selectedLeaseId.value = leaseId
                    // postValue delivers later on the main thread, while the other fields here are
                    // set at once.
                    leaseObservable.enabled.postValue(true)
                    resultState.value = Res.SUCCESS(response)
                    analytics.track(AnalyticsEventNames.TENANT_STOPS_REPORTING, mapOf("reason" to reason))
                }
                .onFailure { t ->
                    resultState.value = Res.ERROR(apiErrorMapper.toErrorResponse(t))
                }
        }
    }
}

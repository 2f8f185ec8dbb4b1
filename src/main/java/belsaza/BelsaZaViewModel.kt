package belsaza

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.user.DeleteAccountByPasswordUseCase
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.delete.DeleteAccountByPasswordRequest
import favorites2.LogoutViewModel
import kotlinx.coroutines.launch
import validation.DisposableContainer
import validation.FieldValidator
import validation.LengthValidator
import validation.NotEmptyRule
import validation.RegexValidator
import validation.ValidationResults
import validation.ValidationRule

class BelsaZaViewModel(
    private val apiErrorMapper: ErrorMapper,
    private val deleteAccountByPasswordUseCase: DeleteAccountByPasswordUseCase,
    private val analytics: Analytics,
    private val logOutHelper: LogoutViewModel
) : ViewModel() {

    /**
     * Gets exactly one Res, either success or error, for each deletePassword call.
     */
    val result = MutableLiveData<Res<*>>()
    val state = MutableLiveData<Res<*>>()

    /** The form: true while the password passes and the agreement box is checked. */
    val disposables = DisposableContainer()
    val password = MutableLiveData<String>()
    private val agreementChecked = MutableLiveData(false)

    init {
        disposables.addValidator(
            FieldValidator(agreementChecked).apply { addRule(ValidationRule<Any?> { ValidationResults.of(it == true) }) }
        )
    }

    fun setPassword(text: String) {
        password.value = text
    }

    fun onAgreementCheckChanged(isChecked: Boolean) {
        agreementChecked.value = isChecked
    }

    /**
     * The password must be given (firstErrorText), be at least minLength.first long and match
     * both patterns; each pair carries the message shown when its rule fails.
     */
    fun passwordValidator(
        firstErrorText: String,
        minLength: Pair<Int, String>,
        oneNumber: Pair<Regex, String>,
        upperAndLowercase: Pair<Regex, String>,
    ): FieldValidator = FieldValidator(password).apply {
        addRule(NotEmptyRule(firstErrorText))
        addRule(LengthValidator(minLength.first, 1, minLength.second))
        addRule(RegexValidator(oneNumber.first, oneNumber.second))
        addRule(RegexValidator(upperAndLowercase.first, upperAndLowercase.second))
    }.also { disposables.addValidator(it) }

    /** Deletes the account with the reason chosen before and the password typed here. */
    fun deleteAccount(args: BelsaZaFragmentArgs) =
        deletePassword(DeleteAccountByPasswordRequest(args.reason, args.type, password.value ?: ""))

    /**
     * Once the account is deleted only the local state is cleared (there is no session left to
     * end); [finish] runs then (the screen goes on to sign-in).
     */
    fun logout(finish: () -> Unit) = logOutHelper.logout(finish, false)

    fun deletePassword(removeData: DeleteAccountByPasswordRequest) {
        // viewModelScope runs on the main thread, so result.value can be assigned directly in
        // either branch.
        viewModelScope.launch {
            // On success the analytics event is tracked before the result is posted. On failure
            // the error goes through apiErrorMapper and no event is tracked.
            deleteAccountByPasswordUseCase.execute(removeData).fold(
                onSuccess = { response: EmptyResponse ->
                    analytics.trackEvent(AnalyticsEventNames.TENANT_DELETE_ACCOUNT)
                    result.value = Res.SUCCESS(response)
                },
                onFailure = { error ->
                    result.value = Res.ERROR<EmptyResponse>(apiErrorMapper.toErrorResponse(error))
                }
            )
        }
    }
}

package deleteaccount.phrase

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.DeleteAccountByPhraseUseCase
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.delete.DeleteAccountByPhraseRequest
import api.errors.ErrorMapper
import favorites2.LogoutViewModel
import kotlinx.coroutines.launch
import validation.DisposableContainer
import validation.FieldValidator
import validation.NotEmptyRule
import validation.RegexValidator
import validation.ValidationResults
import validation.ValidationRule
import kotlin.text.Regex

class DeleteAccountConfirmPhraseViewModel(
    private val deleteAccountByPhraseUseCase: DeleteAccountByPhraseUseCase,
    private val logOutHelper: LogoutViewModel,
    private val analytics: Analytics,
    private val apiErrorMapper: ErrorMapper,
) : ViewModel() {

    /**
     * Matches only the exact text "delete": the anchors reject any leading or trailing characters,
     * and matching is case-sensitive.
     */
    val phraseRegex = Regex("^delete$")
    val deleteResult = MutableLiveData<Res<EmptyResponse>>()
    /** The confirmation phrase as typed (the field's text watcher posts it here too). */
    val navigationEvents = MutableLiveData<Any>()
    val pendingEvents = DisposableContainer()
    private val agreementChecked = MutableLiveData(false)

    /** True while the phrase passes and the agreement box is checked. */
    val validationResult: DisposableContainer
        get() = pendingEvents

    init {
        pendingEvents.addValidator(
            FieldValidator(agreementChecked).apply { addRule(ValidationRule<Any?> { ValidationResults.of(it == true) }) }
        )
    }

    fun onConfirmTextInputted(text: String) {
        navigationEvents.value = text
    }

    fun onAgreementCheckChanged(isChecked: Boolean) {
        agreementChecked.value = isChecked
    }

    /** The phrase must be given (firstErrorText) and be exactly "delete" (secondErrorText). */
    fun confirmPhraseValidator(firstErrorText: String, secondErrorText: String): FieldValidator =
        FieldValidator(navigationEvents).apply {
            addRule(NotEmptyRule(firstErrorText))
            addRule(RegexValidator(phraseRegex, secondErrorText))
        }.also { pendingEvents.addValidator(it) }

    /**
     * Once the account is deleted only the local state is cleared (there is no session left to
     * end); [finish] runs then (the screen goes on to sign-in).
     */
    fun logout(finish: () -> Unit) = logOutHelper.logout(finish, false)

    /** Deletes the account with the reason chosen before and the phrase typed here. */
    fun deleteAccount(args: ConfirmPhraseArgs) =
        deleteAccount(DeleteAccountByPhraseRequest(args.reason, args.type, navigationEvents.value?.toString() ?: ""))

    /**
     * Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared. On success
     * the analytics event is logged before SUCCESS is posted; a failure posts ERROR with the
     * mapped error.
     */
    fun deleteAccount(removeData: DeleteAccountByPhraseRequest) {
        viewModelScope.launch {
            deleteAccountByPhraseUseCase.execute(removeData).fold(
                onSuccess = { response ->
                    analytics.logEvent(AnalyticsEventNames.TENANT_DELETE_ACCOUNT)
                    deleteResult.value = Res.SUCCESS(response)
                },
                onFailure = { error ->
                    deleteResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(error))
                }
            )
        }
    }
}

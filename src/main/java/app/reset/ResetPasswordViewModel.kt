/*
 * Holds the state of the reset-password screen. That state covers the request being built, the
 * tokens returned on success, and live data for results, errors, two-factor input and the typed
 * passwords. Validators made by the two factory methods read passwordText and confirmPasswordText
 * and are added to stateHolder. changePassword copies the given values into the request and runs
 * SubmitResetPasswordCoroutine, which fills in the tokens and the result or error live data.
 */
package app.reset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.login.LoginResponseData
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.reset.ResetPasswordRequest
import api.errors.ErrorMapper
import datastore.DataStore
import onboarding.OnBoardingViewModel
import password.SendResetPasswordUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import signup3.confirmPasswordValidator
import signup3.passwordValidator
import validation.DisposableContainer
import validation.FieldValidator

class ResetPasswordViewModel(
    val apiErrorMapper: ErrorMapper,
    val dataStore: DataStore,
    val onBoardingHelper: OnBoardingViewModel,
    val resetPasswordUseCase: SendResetPasswordUseCase
) : ViewModel() {

    /**
     * authorization and refreshToken stay null until a successful submit; authorization holds the
     * token type, a space and the access token.
     */
    var authorization: String? = null
    var refreshToken: String? = null
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Res<ErrorResponse>>()
    /**
     * ResetPasswordActions replaces this request whole before each submit, and changePassword
     * copies over it.
     */
    var request = ResetPasswordRequest("")
    /** True once a two-factor code is typed in the PIN field. */
    val twoFactorLiveData = MutableLiveData<Boolean>()
    val resultLiveData = MutableLiveData<Res<LoginResponseData>>()
    /**
     * Both callers of updateSaveButton pass whether this container's value is exactly true, so its
     * value feeds the save button state.
     */
    val stateHolder = DisposableContainer()

    /** The typed new password and its confirmation; the fields' text watchers keep them current. */
    val passwordText = MutableLiveData<String>()
    val confirmPasswordText = MutableLiveData<String>()
    var isFirstRuleFulfilled = false
    var isSecondRuleFulfilled = false
    var isThirdRuleFulfilled = false
    var isFourthRuleFulfilled = false

    /**
     * Each pair couples a rule with its message, and the four condition callbacks are told, in
     * order, whether each rule holds. The validator is added to stateHolder before it is returned.
     */
    fun createPasswordValidator(
        firstErrorText: String,
        minLength: Pair<Int, String>,
        oneNumber: Pair<Regex, String>,
        lowercase: Pair<Regex, String>,
        uppercase: Pair<Regex, String>,
        firstConditionResult: (Boolean) -> Unit,
        secondConditionResult: (Boolean) -> Unit,
        thirdConditionResult: (Boolean) -> Unit,
        fourthConditionResult: (Boolean) -> Unit,
    ): FieldValidator = passwordValidator(
        passwordText, firstErrorText, minLength, oneNumber, lowercase, uppercase,
        firstConditionResult, secondConditionResult, thirdConditionResult, fourthConditionResult,
    ).also { stateHolder.add(it) }

    /**
     * Compares confirmPasswordText against passwordText and, like the password validator, is kept
     * in stateHolder.
     */
    fun createConfirmPasswordValidator(errorText: String): FieldValidator =
        confirmPasswordValidator(confirmPasswordText, passwordText, errorText).also { stateHolder.add(it) }

    /** Sends the new password with the code (and the two-factor code typed in the PIN field). */
    fun changePassword(password: String, confirmation: String, token: String) {
        // copy keeps the current request's other constructor values and replaces the password, its
        // confirmation and the two-factor code, so the token overwrites any code set earlier.
        request = request.copy(password = password, passwordConfirmation = confirmation, twoFactorAuthCode = token)
        viewModelScope.launch { SubmitResetPasswordCoroutine(this@ResetPasswordViewModel).submit() }
    }
}

/*
 * Holds the password screen's state and starts the sign-up work. Validators built over the
 * password fields are kept in a disposable container. Save launches the create-user call in the
 * view-model scope; its outcome lands in resultState, while the onboarding check reports to
 * successState. Once a token exists, saveUserDetails replaces any stored session with the new
 * tokens.
 */
package signup3

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.suspend.SignUpWithCaptchaHelper
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.CreateUserRequest
import com.mobile.whitelabel.models.auth.CreateUserResponse
import com.mobile.whitelabel.models.error.ErrorResponse
import validation.DisposableContainer
import validation.FieldValidator
import datastore.DataStore
import api.errors.ErrorMapper
import kotlinx.coroutines.launch
import favorites2.LogoutViewModel
import onboarding.OnBoardingViewModel

class SignUpPasswordViewModel(val dataStore: DataStore, val signUpCase: SignUpWithCaptchaHelper, val analytics: Analytics, val apiErrorMapper: ErrorMapper, val logOutHelper: LogoutViewModel, val onBoardingHelper: OnBoardingViewModel) : ViewModel() {

    /**
     * Read once when the view model is created; the password action sends it as the fingerprint.
     */
    val initialToken: String = dataStore.uniqueId
    val disposables = DisposableContainer()
    val loadingState = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<Res<CreateUserResponse?>>()
    val errorState = MutableLiveData<ErrorResponse?>()
    val successState = MutableLiveData<Res<*>>()

    /** The typed password and its confirmation; the bound fields keep them current. */
    val passwordText = MutableLiveData<String>()
    val confirmPasswordText = MutableLiveData<String>()

    /**
     * Builds a validator over passwordText from the length, digit, lowercase and uppercase rules,
     * each paired with its message, and registers it in disposables so the container owns it.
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
    ).also { disposables.add(it) }

    /**
     * Built over both password fields and registered in disposables like the password validator.
     */
    fun createConfirmPasswordValidator(errorText: String): FieldValidator =
        confirmPasswordValidator(confirmPasswordText, passwordText, errorText).also { disposables.add(it) }

    fun save(createUserRequest: CreateUserRequest, signUpWithSocial : Boolean) {
        viewModelScope.launch {
            SignUpUserCoroutine(this@SignUpPasswordViewModel, createUserRequest , signUpWithSocial)()
        }
    }

    fun checkOnBoarding(secret: String) {
        onBoardingHelper.checkOnBoarding({ successState.value = it }, secret)
    }

    fun saveUserDetails(createUserResponse: CreateUserResponse) {
        // Clearing first drops any earlier session before the new tokens are written.
        dataStore.clearSession()
        dataStore.setGuest(false)
        // The access token is stored with its type prefix, matching the value built in the
        // handler.
        dataStore.saveAccessToken("${createUserResponse.tokenType} ${createUserResponse.accessToken}")
        dataStore.saveRefreshToken(createUserResponse.refreshToken)
    }
}

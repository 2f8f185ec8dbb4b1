/*
 * Holds the e-mail sign-in state: it validates the typed fields, logs in through
 * LoginWithCaptchaHelper and publishes results through LiveData. A redirect or a failure goes to
 * loginResult. A plain success keeps the tokens in memory and hands the header to the onboarding
 * check, whose result lands in loginState. The screen's success handler later reads these tokens
 * to save them to the data store.
 */
package signinemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.auth.suspend.LoginWithCaptchaHelper
import app.leases.ActiveViewModel
import app.ratings.DeviceTokenViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.login.LoginRequestData
import com.mobile.whitelabel.models.auth.login.LoginResponseData
import com.mobile.whitelabel.models.error.ErrorResponse
import datastore.AppDataStore
import datastore.DataStore
import kotlinx.coroutines.launch
import android.util.Patterns
import validation.DisposableContainer
import validation.FieldValidator
import validation.LengthValidator
import validation.NotEmptyRule
import validation.RegexValidator
import onboarding.OnBoardingViewModel

class SignInEmailViewModel(
    private val apiErrorMapper: ErrorMapper,
    private val logInUseCase: LoginWithCaptchaHelper,
    val dataStore: DataStore,
    val onBoardingHelper: OnBoardingViewModel,
    val deviceTokenHelper: DeviceTokenViewModel,
    val skipAuthMessagesObservable: ActiveViewModel,
) : ViewModel() {

    /** The onboarding check of the new session: success, a role warning or an error. */
    val loginState = MutableLiveData<Res<*>>()
    /**
     * Receives a SUCCESS only when the response carries a redirect code, and an ERROR for any
     * failure.
     */
    val loginResult = MutableLiveData<Res<LoginResponseData>>()
    /**
     * Set on a plain login success to tokenType, a space and accessToken; null until then.
     */
    var authorizationHeader: String? = null
    var refreshToken: String? = null
    val errorState = MutableLiveData<ErrorResponse>()
    val warningState = MutableLiveData<String>()
    var captchaCommand = FieldValidator(MutableLiveData<Any>())
    var retryCommand = FieldValidator(MutableLiveData<Any>())
    val messageQueue = DisposableContainer()

    /** The typed e-mail and password; the screen's text watchers keep them current. */
    val emailText = MutableLiveData<String>()
    val passwordText = MutableLiveData<String>()
    /**
     * Unset until the matching init method runs; reading it earlier throws.
     */
    lateinit var emailValidator: FieldValidator
    lateinit var passwordValidator: FieldValidator

    /**
     * Adds a non-empty rule and a match against Android's e-mail address pattern, then registers
     * the validator with messageQueue.
     */
    fun initEmailValidator(emptyEmailError: String, validEmailError: String) {
        emailValidator = FieldValidator(emailText).apply {
            addRule(NotEmptyRule(emptyEmailError))
            addRule(RegexValidator(Patterns.EMAIL_ADDRESS.toRegex(), validEmailError))
        }
        messageQueue.add(emailValidator)
    }

    /**
     * Adds a non-empty rule and a length rule with minPasswordLength; calling again replaces the
     * field and adds another validator to messageQueue.
     */
    fun initPasswordValidator(emptyPasswordError: String, shortPasswordError: String, minPasswordLength: Int) {
        passwordValidator = FieldValidator(passwordText).apply {
            addRule(NotEmptyRule(emptyPasswordError))
            addRule(LengthValidator(minPasswordLength, 1, shortPasswordError))
        }
        messageQueue.add(passwordValidator)
    }

    fun login(usernameOrEmail: String, password: String) {
        viewModelScope.launch {
            // The request carries the data store's unique id, so dataStore must be an AppDataStore
            // or the cast throws.
            val loginModel = LoginRequestData(
                usernameOrEmail,
                password,
                (dataStore as AppDataStore).getUniqueId(),
            )
            logInUseCase.login(loginModel)
                .onSuccess { result ->
                    if (result.redirectType != null) {
                        loginResult.value = Res.SUCCESS(result)
                    } else {
                        refreshToken = result.refreshToken
                        val header = "${result.tokenType} ${result.accessToken}"
                        authorizationHeader = header
                        // loginState is set only after the onboarding check invokes this callback, with its result.
                        onBoardingHelper.checkOnBoarding({ loginState.value = it }, header)
                    }
                }
                .onFailure { error ->
                    loginResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(error))
                }
        }
    }
}

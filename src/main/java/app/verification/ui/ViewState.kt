package app.verification.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.auth.suspend.CheckEmailUseCase
import app.auth.suspend.ConfirmNewDeviceUseCase
import app.auth.suspend.GetAuthStatusUseCase
import app.auth.suspend.ResendCodeUseCase
import app.auth.suspend.VerifyCodeUseCase
import app.auth.suspend.VerifySignUpEmailUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import datastore.DataStore
import kotlinx.coroutines.launch
import onboarding.OnBoardingViewModel
import password.ConfirmResetPasswordUseCase
import password.ValidateResetPasswordUseCase

/**
 * View model of the code screen: new-device code, two-factor and backup code, sign-up e-mail code,
 * the signed-in user's e-mail code and the password-reset code. Each request posts its result to
 * its own LiveData, which the screen observes once.
 */
class ViewState(
    val errorMapper: ErrorMapper,
    val dataStore: DataStore,
    val navigation: OnBoardingViewModel,
    val confirmNewDeviceUseCase: ConfirmNewDeviceUseCase,
    val verifyTwoFactorUseCase: VerifyCodeUseCase,
    val signUpEmailVerificationUseCase: VerifySignUpEmailUseCase,
    val verifyCodeUseCase: CheckEmailUseCase,
    val getAuthStatusUseCase: GetAuthStatusUseCase,
    val resendCodeUseCase: ResendCodeUseCase,
    val confirmResetPasswordUseCase: ConfirmResetPasswordUseCase,
    val verifyResetPasswordCodeUseCase: ValidateResetPasswordUseCase,
) : ViewModel() {

    /** Gives the fingerprint the server knows this device by. */
    val deviceInfoProvider = DeviceInfoProvider(dataStore)

    /** Runs the onboarding check for the new session, as the sign-in screen does. */
    val tokenManager = TokenManager(navigation)

    var authorization: String? = null
    var refreshToken: String? = null

    /** The Authorization value saved once the code is accepted. */
    val token: String?
        get() = authorization

    val loginResult = MutableLiveData<Res<Any>>()
    val newCodeResult = MutableLiveData<Res<Any?>>()
    val resendCodeResult = MutableLiveData<Res<Unit>>()
    val verifyCodeResult = MutableLiveData<Res<Unit>>()
    val resetEmailResult = MutableLiveData<Res<EmptyArrayResponse>>()
    val resetPasswordResult = MutableLiveData<Res<Boolean>>()
    val closeEvent = MutableLiveData<Boolean>()

    /** The onboarding check's result (success, role warning or error) goes to the screen. */
    fun onTokenSaved(result: Res<Any>) {
        loginResult.value = result
    }

    fun requestNewCode(haveToProvideNewCodeEvent: Boolean) {
        viewModelScope.launch { requestNewCodeContinuation(this@ViewState, haveToProvideNewCodeEvent) }
    }

    fun resendCode(email: String) {
        viewModelScope.launch { resendCodeContinuation(this@ViewState, email) }
    }

    fun requestResetPassword(email: String) {
        viewModelScope.launch { resetPasswordEmailContinuation(this@ViewState, email) }
    }

    class DeviceInfoProvider(private val dataStore: DataStore) {
        fun getDeviceId(): String = dataStore.getUniqueId()
    }

    class TokenManager(private val onBoarding: OnBoardingViewModel) {
        fun saveToken(onSaved: (Res<Any>) -> Unit, authorization: String) {
            onBoarding.checkOnBoarding(onSaved, authorization)
        }
    }
}

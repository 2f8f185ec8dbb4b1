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
import util.DisposableContainer

/**
 * Holds the request and the tokens between submit and the fragment's success handling, which saves
 * them to the data store.
 */
class ResetPasswordViewModel(
    val apiErrorMapper: ErrorMapper,
    val dataStore: DataStore,
    val onBoardingHelper: OnBoardingViewModel,
    val resetPasswordUseCase: SendResetPasswordUseCase
) : ViewModel() {

    /**
     * Both stay null until a successful submit. The callback saves them only after resetting the
     * session.
     */
    var authorization: String? = null
    var refreshToken: String? = null
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Res<ErrorResponse>>()
    /**
     * This is a placeholder. ResetPasswordActions replaces it before every submit.
     */
    var request = ResetPasswordRequest("")
    val twoFactorLiveData = MutableLiveData<Res<*>>()
    val resultLiveData = MutableLiveData<Res<LoginResponseData>>()
    val stateHolder = DisposableContainer()
}

package forgotpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.error.ErrorResponse
import disposables.DisposableContainer
import password.ConfirmResetPasswordUseCase

class ForgotPasswordViewModel(
  val apiErrorMapper: ErrorMapper,
  val forgotPasswordUseCase: ConfirmResetPasswordUseCase
) : ViewModel() {

  /**
   * Set by resetPassword: SUCCESS with the response, or ERROR with the mapped failure.
   */
  val result = MutableLiveData<Res<EmptyArrayResponse>>()
  val pendingEvents = DisposableContainer()
  val errors = MutableLiveData<ErrorResponse>()
}

package forgotpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.error.ErrorResponse
import android.util.Patterns
import validation.DisposableContainer
import validation.FieldValidator
import validation.NotEmptyRule
import validation.RegexValidator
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

  /** The typed e-mail; the bound field keeps it current. */
  val email = MutableLiveData<String>()

  /** The e-mail must be filled and look like an address; the form follows its validity. */
  fun createEmailValidator(emptyEmailError: String, validEmailError: String): FieldValidator {
    val validator = FieldValidator(email).apply {
      addRule(NotEmptyRule(emptyEmailError))
      addRule(RegexValidator(Patterns.EMAIL_ADDRESS.toRegex(), validEmailError))
    }
    pendingEvents.add(validator)
    return validator
  }
}

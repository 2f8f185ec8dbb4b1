package app.actions2

import analytics.Analytics
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.auth.suspend.SendEmailUseCase
import app.auth.suspend.SignUpWithCaptchaHelper
import validation.DisposableContainer
import validation.FieldValidator
import validation.NotEmptyRule
import validation.RegexValidator
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.CreateUserResponse
import datastore.AppDataStore
import datastore.DataStore
import favorites2.LogoutViewModel
import kotlinx.coroutines.Job
import onboarding.OnBoardingViewModel

class SignUpViewModel2(
    val dataStore: DataStore,
    val signUpCase: SignUpWithCaptchaHelper,
    val analytics: Analytics,
    val apiErrorMapper: ErrorMapper,
    val logOutHelper: LogoutViewModel,
    val onBoardingHelper: OnBoardingViewModel,
    val authorizationUseCase: SendEmailUseCase
) : ViewModel() {
    /**
     * Read once at construction, so later changes in the data store are not seen. Any DataStore
     * that is not an AppDataStore throws ClassCastException here.
     */
    val userEmail: String = (dataStore as AppDataStore).getUniqueId()

    val dataState = MutableLiveData<Any>()
    val formState = MutableLiveData<Any>()
    val signUpResult = MutableLiveData<Res<CreateUserResponse>>()
    val navigationState = MutableLiveData<Any>()

    val emailField = MutableLiveData<String?>()
    val referencesState = MutableLiveData<Any>()
    val contactsState = MutableLiveData<Any>()

    val validators: DisposableContainer = DisposableContainer()

    var lastQuery: String? = null
    var job: Job? = null

    /**
     * Rules run in the order added: the empty check first, then the Patterns.EMAIL_ADDRESS match.
     */
    fun createEmailValidator(
        fieldRequiredMsg: String,
        emailAddressValidationMsg: String
    ): FieldValidator {
        val validator = FieldValidator(emailField)
        validator.addRule(NotEmptyRule(fieldRequiredMsg))
        validator.addRule(RegexValidator(Patterns.EMAIL_ADDRESS.toRegex(), emailAddressValidationMsg))
        // observeForever has no lifecycle owner, so this observer stays attached until removed and
        // keeps lastQuery equal to the latest field value.
        emailField.observeForever { email ->
            lastQuery = email
        }
        // Every created validator is added to validators, so repeated calls add more than one.
        validators.add(validator)
        return validator
    }
}

package app.actions2

import analytics.Analytics
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.auth.suspend.SendEmailUseCase
import app.auth.suspend.SignUpWithCaptchaHelper
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.auth.CreateUserRequest
import kotlinx.coroutines.launch
import signup3.passwordValidator
import validation.DisposableContainer
import validation.LengthValidator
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

class SignUpFormViewModel(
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
        // hands each result to ViewModelStateCallback, which starts the email check for a valid
        // address other than lastQuery.
        validator.observeForever { result ->
            ViewModelStateCallback(this, 0)(result)
        }
        // Every created validator is added to validators, so repeated calls add more than one.
        validators.add(validator)
        return validator
    }

    /** A name must be filled and at least minLength.first long; the form follows its validity. */
    private fun createNameValidator(text: MutableLiveData<Any>, errorText: String, minLength: Pair<Int, String>): FieldValidator {
        val validator = FieldValidator(text)
        validator.addRule(NotEmptyRule(errorText))
        validator.addRule(LengthValidator(minLength.first, 1, minLength.second))
        validators.add(validator)
        return validator
    }

    /** The first name is typed into referencesState (see SignUpEmailTextWatcher). */
    fun createFirstNameValidator(errorText: String, minLength: Pair<Int, String>): FieldValidator =
        createNameValidator(referencesState, errorText, minLength)

    /** The last name is typed into contactsState. */
    fun createLastNameValidator(errorText: String, minLength: Pair<Int, String>): FieldValidator =
        createNameValidator(contactsState, errorText, minLength)

    /** The password is typed into navigationState; each rule reports whether it is met. */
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
        navigationState, firstErrorText, minLength, oneNumber, lowercase, uppercase,
        firstConditionResult, secondConditionResult, thirdConditionResult, fourthConditionResult,
    ).also { validators.add(it) }

    /**
     * Creates the account; the result arrives on signUpResult. The fingerprint is the device's
     * unique id read at construction (userEmail).
     */
    fun signUp(firstName: String, lastName: String, email: String, password: String, password2: String) {
        val request = CreateUserRequest(
            email = email,
            firstName = firstName,
            lastName = lastName,
            password = password,
            passwordConfirmation = password2,
            fingerprint = userEmail,
        )
        viewModelScope.launch { CreateUserCoroutine(this@SignUpFormViewModel, request, false)() }
    }
}

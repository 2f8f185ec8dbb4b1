package app.tellario

import validation.RegexValidator
import validation.LengthValidator
import validation.NotEmptyRule
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.leases.StatusViewModel
import app.datetime.DateUtil
import datastore.DataStore
import validation.DisposableContainer
import validation.FieldValidator

class TellaRioSetupViewModel(
    val dataStore: DataStore,
    private val leaseObservable: StatusViewModel,
    val dateUtil: DateUtil
) : ViewModel() {

    /**
     * Holds this view model's subscriptions.
     */
    private val disposables = DisposableContainer()

    /** The form's texts, as its watchers copy them in. */
    @JvmField val firstName = MutableLiveData<String>()
    @JvmField val lastName = MutableLiveData<String>()
    @JvmField val ssn = MutableLiveData<String>()
    @JvmField val dateOfBirth = MutableLiveData<String>()

    /** The date of birth's validator (see initDateOfBirthValidator). */
    var uiState = FieldValidator(dateOfBirth)

    /** Every field of the form; true while all pass. */
    val validators = TellaRioFormValidators()

    /**
     * The Unit-typed LiveData below signal events that carry no payload.
     */
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()
    val success = MutableLiveData<Unit>()
    val showDialog = MutableLiveData<Unit>()

    /** The date of birth is required. */
    fun initDateOfBirthValidator(requiredMessage: String): FieldValidator =
        validators.add(uiState.apply { addRule(NotEmptyRule(requiredMessage)) })

    /** Required, at least [minLength].first characters, and letters only. */
    fun firstNameValidator(requiredMessage: String, minLength: Pair<Int, String>, lettersMessage: String): FieldValidator =
        validators.add(FieldValidator(firstName).apply {
            addRule(NotEmptyRule(requiredMessage))
            addRule(LengthValidator(minLength.first, 1, minLength.second))
            addRule(RegexValidator(Regex("[\\p{L} '-]*"), lettersMessage))
        })

    /** Required and at least [minLength].first characters. */
    fun lastNameValidator(requiredMessage: String, minLength: Pair<Int, String>): FieldValidator =
        validators.add(FieldValidator(lastName).apply {
            addRule(NotEmptyRule(requiredMessage))
            addRule(LengthValidator(minLength.first, 1, minLength.second))
        })

    /** Required and exactly nine digits (the field's dashes aside), at most [maxLength] characters. */
    fun ssnValidator(requiredMessage: String, nineDigitsMessage: String, maxLength: Int): FieldValidator =
        validators.add(FieldValidator(ssn).apply {
            addRule(NotEmptyRule(requiredMessage))
            addRule(RegexValidator(Regex("\\D*(\\d\\D*){9}"), nineDigitsMessage))
            addRule(LengthValidator(maxLength, 0, nineDigitsMessage))
        })
}

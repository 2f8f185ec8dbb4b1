/*
 * Builds field validators that report into one of two error streams. Fields from
 * createPrimaryValidatedField share primaryErrors, and fields from createSecondaryValidatedField
 * share secondaryErrors. Each validator gets a not-empty rule and then a minimum length rule, and
 * every one is kept in validators.
 */
package signup2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import validation.DisposableContainer
import validation.FieldValidator
import validation.LengthValidator
import validation.NotEmptyRule

class FieldValidationViewModel : ViewModel() {

    val primaryErrors: MutableLiveData<String?> = MutableLiveData()
    val secondaryErrors: MutableLiveData<String?> = MutableLiveData()
    val validators = DisposableContainer()

    /**
     * The pair's first value is the minimum length, and its second is the message for that rule.
     */
    fun createPrimaryValidatedField(errorText: String, minLength: Pair<Int, String>): FieldValidator {
        val validator = FieldValidator(primaryErrors)
        validator.addRule(NotEmptyRule(errorText, 0))
        validator.addRule(LengthValidator(minLength.first, 1, minLength.second))
        validators.add(validator)
        return validator
    }

    fun createSecondaryValidatedField(errorText: String, minLength: Pair<Int, String>): FieldValidator {
        val validator = FieldValidator(secondaryErrors)
        validator.addRule(NotEmptyRule(errorText, 0))
        validator.addRule(LengthValidator(minLength.first, 1, minLength.second))
        validators.add(validator)
        return validator
    }
}

package util

import validation.FieldValidator
import validation.NotEmptyRule

/**
 * Rules the forms add to their fields' validators.
 */
object ValidatorUtils {

    /** The field fails with [errorMessage] while it is empty. */
    fun addRequiredRule(errorMessage: String?, validator: FieldValidator) {
        validator.addRule(NotEmptyRule(errorMessage))
    }
}

package app.text

import app.validation.NotBlankValidator
import validation.FieldValidator

/** Rules the occupant forms add to their fields' validators. */
object StringUtils {
    /** [validator] fails with [error] on blank text when [required]; optional text may be empty. */
    fun addRequiredRule(error: String, required: Boolean, validator: FieldValidator) =
        validator.addRule(NotBlankValidator(error, required))
}

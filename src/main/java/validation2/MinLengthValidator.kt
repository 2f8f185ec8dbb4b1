/*
 * Length rule: passes text at least minLength long, reporting each outcome to the valid callback
 * before it returns.
 */
package validation2

import validation.Invalid
import validation.Valid
import validation.ValidationResult
import validation.ValidationRule

class MinLengthValidator(
    val minLength: Int,
    val errorMessage: String?,
    val valid: (Boolean) -> Unit
) : ValidationRule<Any?> {
    override fun validate(value: Any?): ValidationResult {
        // Null counts as length 0; a value that is not text throws ClassCastException.
        val isValid = ((value as CharSequence?)?.length ?: 0) >= minLength
        valid(isValid)
        return when (isValid) {
            true -> Valid()
            else -> Invalid(false, errorMessage)
        }
    }
}

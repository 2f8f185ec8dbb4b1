/*
 * Pattern rule: passes text that the whole regex matches, reporting each outcome to the valid
 * callback before it returns.
 */
package validation2

import validation.Invalid
import validation.ValidationResult
import validation.ValidationResults
import validation.ValidationRule

class RegexValidator(
    val regEx: Regex,
    val errorMessage: String?,
    val valid: (Boolean) -> Unit
) : ValidationRule<Any?> {
    override fun validate(value: Any?): ValidationResult {
        // Null is matched as empty text; matches needs the entire input to fit the pattern.
        val isValid = regEx.matches(value as CharSequence? ?: "")
        valid(isValid)
        return when (isValid) {
            true -> ValidationResults.of(true)
            else -> Invalid(false, errorMessage)
        }
    }
}

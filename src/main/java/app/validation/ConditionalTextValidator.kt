/*
 * Validates a text paired with a nullable flag, treating null, empty or whitespace-only text as
 * empty.
 */
package app.validation

import validation.Invalid
import validation.ValidationResult
import validation.ValidationResults
import validation.ValidationRule

/**
 * Checks that the text is not blank, depending on the paired flag and the configured requirements.
 */
class ConditionalTextValidator(
    private val error: String,
    private val requireMatch: Boolean,
    private val requireTrue: Boolean,
    private val requireFalse: Boolean
) : ValidationRule<Pair<String?, Boolean?>?> {

    override fun validate(value: Pair<String?, Boolean?>?): ValidationResult {
        // A null pair returns ValidationResults.of(false), not an Invalid carrying the configured
        // error.
        if (value == null) return ValidationResults.of(false)
        val text = value.first
        val isMatch = value.second
        val isEmpty = text.isNullOrEmpty() || text.isBlank()
        // With requireMatch, a missing flag is always an error. Empty text is rejected only when
        // the flag matches the side enabled by requireTrue or requireFalse. For example, flag true
        // with requireTrue off passes even with empty text. Without requireMatch the flag is
        // ignored.
        if (requireMatch) {
            if (isMatch == null) return Invalid(errorMessage = error)
            if (requireTrue && isMatch == true && isEmpty) return Invalid(errorMessage = error)
            if (requireFalse && isMatch == false && isEmpty) return Invalid(errorMessage = error)
        } else {
            if (isEmpty) return Invalid(errorMessage = error)
        }
        return ValidationResults.of(true)
    }
}

package app.validation

import validation.Invalid
import validation.Valid
import validation.ValidationResult
import validation.ValidationRule

/**
 * Bounds a numeric field: kind 1 makes [limit] the lowest allowed value, any other kind the
 * highest. Text that is not a number passes here, so the format rule alone reports it.
 */
class LimitRule(
    private val limit: Double,
    private val errorMessage: String?,
    private val kind: Int,
) : ValidationRule<Any?> {
    override fun validate(value: Any?): ValidationResult {
        val number = value?.toString()?.toDoubleOrNull() ?: return Valid()
        val inRange = if (kind == 1) number >= limit else number <= limit
        return if (inRange) Valid() else Invalid(errorMessage = errorMessage)
    }
}

package app.validation

import validation.Invalid
import validation.Valid
import validation.ValidationResult
import validation.ValidationRule

/**
 * A value must be given: null, blank text and an empty collection fail with [errorMessage]; any
 * other value passes.
 */
class RequiredValidator(private val errorMessage: String? = null) : ValidationRule<Any?> {
    override fun validate(value: Any?): ValidationResult {
        val missing = when (value) {
            null -> true
            is CharSequence -> value.isBlank()
            is Collection<*> -> value.isEmpty()
            else -> false
        }
        return if (missing) Invalid(errorMessage = errorMessage) else Valid()
    }
}

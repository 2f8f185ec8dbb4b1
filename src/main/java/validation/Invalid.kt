package validation

/** A failing result with the message to show under the field. */
open class Invalid(isValid: Boolean = false, errorMessage: String? = null) : ValidationResult(isValid, errorMessage)

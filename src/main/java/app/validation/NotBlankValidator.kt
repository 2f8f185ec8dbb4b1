/*
 * Rejects whitespace-only text in both modes. Required mode also rejects null or empty text, while
 * optional mode lets it through.
 */
package app.validation

import validation.Invalid
import validation.Valid
import validation.ValidationResult
import validation.ValidationRule

class NotBlankValidator(
    private val errorText: String,
    private val required: Boolean
) : ValidationRule<String?> {
    override fun validate(value: String?): ValidationResult {
        return if (required) {
            if (value.isNullOrEmpty() || value.isBlank()) {
                Invalid(errorMessage = errorText)
            } else {
                Valid()
            }
        } else {
            // For example, in optional mode "  " fails, while "" and " a " pass.
            if (value.isNullOrEmpty() || !value.isBlank()) {
                Valid()
            } else {
                Invalid(errorMessage = errorText)
            }
        }
    }
}

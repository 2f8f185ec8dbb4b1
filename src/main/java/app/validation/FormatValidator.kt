/*
 * Checks a text's format either as an e-mail, using Android's EMAIL_ADDRESS pattern, or as a phone
 * number, via TextChecks.isValidPhone. Both variants follow the same rules. When required, null or
 * empty text gives the empty-field error and a bad format gives the format error. When optional,
 * null or empty passes and only a non-empty value with a bad format fails.
 */
package app.validation

import android.util.Patterns
import textutils.TextChecks
import validation.Invalid
import validation.Valid
import validation.ValidationResult
import validation.ValidationRule

interface FormatValidator : ValidationRule<String?> {
    /**
     * The factory passes both texts by position, but Email and Phone declare their texts in
     * opposite orders. So for kind 0, firstText becomes the empty-field error, while for any other
     * kind it becomes the format error. Any kind other than 0, not just 1, yields a Phone.
     */
    companion object {
        /** Kind 0 is an e-mail field, kind 1 a phone field; the texts keep each class's order. */
        operator fun invoke(kind: Int, firstText: String, secondText: String, required: Boolean): FormatValidator =
            if (kind == 0) Email(firstText, secondText, required) else Phone(firstText, secondText, required)
    }

    class Email(
        private val emptyErrorText: String,
        private val errorText: String,
        private val required: Boolean
    ) : FormatValidator {

        override fun validate(value: String?): ValidationResult {
            return if (required) {
                if (value.isNullOrEmpty()) {
                    Invalid(errorMessage = emptyErrorText)
                } else {
                    if (!Patterns.EMAIL_ADDRESS.toRegex().matches(value)) {
                        Invalid(errorMessage = errorText)
                    } else {
                        Valid()
                    }
                }
            } else {
                if (value.isNullOrEmpty() || Patterns.EMAIL_ADDRESS.toRegex().matches(value)) {
                    Valid()
                } else {
                    Invalid(errorMessage = errorText)
                }
            }
        }
    }

    class Phone(
        private val errorText: String,
        private val emptyErrorText: String,
        private val required: Boolean
    ) : FormatValidator {
        override fun validate(value: String?): ValidationResult {
            return if (required) {
                if (value.isNullOrEmpty()) {
                    Invalid(errorMessage = emptyErrorText)
                } else {
                    if (!TextChecks.isValidPhone(value)) {
                        Invalid(errorMessage = errorText)
                    } else {
                        Valid()
                    }
                }
            } else {
                if (value.isNullOrEmpty() || TextChecks.isValidPhone(value)) {
                    Valid()
                } else {
                    Invalid(errorMessage = errorText)
                }
            }
        }
    }
}

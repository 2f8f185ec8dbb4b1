/*
 * Minimum-length rules for text, plus a factory that forwards to validation.LengthValidator. The
 * Email variant checks a minimum length and also handles blank text. The Phone variant compares
 * the whole string length, spaces and symbols included, against minLength.
 */
package app.validation

import com.mobile.whitelabel.base.extension.isEmptyAndBlank
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import validation.Invalid
import validation.Valid
import validation.ValidationResult
import validation.ValidationRule

interface LengthValidator : ValidationRule<String?> {
    companion object {
        /**
         * The four-argument invoke always builds the Email variant; the companion offers no
         * factory for Phone.
         */
        operator fun invoke(minLength: Int, errorRequireText: String, required: Boolean, errorText: String?): LengthValidator =
            Email(minLength, errorRequireText, required, errorText)

        /** Kind 1: at least [length] characters; kind 0: at most [length]. */
        operator fun invoke(length: Int, kind: Int, errorText: String?): validation.LengthValidator =
            validation.LengthValidator(length, kind, errorText)
    }

    class Email(
        private val minLength: Int,
        private val errorRequireText: String,
        private val required: Boolean,
        private val errorText: String?
    ) : LengthValidator {
        override fun validate(value: String?): ValidationResult {
            return if (required) {
                when {
                    value == null || value.isEmptyAndBlank() -> Invalid(errorMessage = errorRequireText)
                    // Example with required set and minLength 3: "ab" fails with errorText and
                    // "abc" passes.
                    value.length < minLength -> Invalid(errorMessage = errorText)
                    else -> Valid()
                }
            } else {
                // When optional, null or empty passes. Any other text needs at least minLength
                // characters and at least one non-whitespace character. So with minLength 3, "   "
                // fails, "ab" fails and "abc" passes.
                if (value.isNullOrEmpty() || (value.length >= minLength && !value.isBlank())) {
                    Valid()
                } else {
                    Invalid(errorMessage = errorText)
                }
            }
        }
    }

    class Phone(
        private val required: Boolean,
        private val minLength: Int,
        private val errorRequireText: String?,
        private val errorText: String?
    ) : LengthValidator {
        override fun validate(value: String?): ValidationResult {
            // A null value counts as length 0.
            val lengthAfterFormatting = value?.length ?: 0
            return if (required) {
                when {
                    !value.isNotNullAndEmptyAndBlank() -> Invalid(errorMessage = errorRequireText)
                    lengthAfterFormatting < minLength -> Invalid(errorMessage = errorText)
                    else -> Valid()
                }
            } else {
                when {
                    // When optional, any value that isNotNullAndEmptyAndBlank rejects passes, and
                    // only the remaining text is length-checked.
                    !value.isNotNullAndEmptyAndBlank() -> Valid()
                    lengthAfterFormatting < minLength -> Invalid(errorMessage = errorText)
                    else -> Valid()
                }
            }
        }
    }
}

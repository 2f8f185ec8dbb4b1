/*
 * Checks that an ISO 8601 date-time string with milliseconds falls strictly after minDate.
 * DateUtil parses both strings to millisecond values with the same pattern.
 */
package app.validation

import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import app.datetime.DatePattern
import app.datetime.DateUtil
import validation.Invalid
import validation.Valid
import validation.ValidationResult
import validation.ValidationRule

class MinDateValidator(
    private val allowEmpty: Boolean,
    private val minDate: String?,
    private val minDateErrorText: String,
    private val errorText: String,
    private val dateUtil: DateUtil
) : ValidationRule<String?> {
    override fun validate(value: String?): ValidationResult {
        // When allowEmpty is true, an empty value is rejected with errorText. When it is false,
        // null, empty or blank text passes and only a filled value is date-checked.
        return if (allowEmpty) {
            if (value.isNotNullAndEmptyAndBlank()) {
                validateDate(value!!)
            } else {
                Invalid(errorMessage = errorText)
            }
        } else {
            if (value.isNullOrEmpty() || value.isBlank()) {
                Valid()
            } else {
                validateDate(value)
            }
        }
    }

    private fun validateDate(value: String): ValidationResult {
        val format = DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS
        val dateValue = dateUtil.parseMillis(value, format, false)
        return when {
            // Equal instants fail, and a null minDate lets any parsed value pass.
            minDate != null -> if (dateValue > dateUtil.parseMillis(minDate, format, false)) {
                Valid()
            } else {
                Invalid(errorMessage = minDateErrorText)
            }
            else -> Valid()
        }
    }
}

/*
 * Validates an optional address. A non-empty address must have a city, checked first, and then a
 * street, each with its own error text.
 */
package app.validation

import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import validation.Invalid
import validation.Valid
import validation.ValidationResult
import validation.ValidationRule

class AddressValidator(
    private val emptyCityError: String,
    private val emptyStreetError: String,
    private val errorText: String,
    private val allowEmpty: Boolean
) : ValidationRule<AddressInfo?> {
    override fun validate(value: AddressInfo?): ValidationResult {
        return if (value != null && !value.isEmpty()) {
            when {
                value.city.isNullOrEmpty() -> Invalid(errorMessage = emptyCityError)
                value.streetAddress.isNullOrEmpty() -> Invalid(errorMessage = emptyStreetError)
                else -> Valid()
            }
        } else {
            // For a null or empty address, allowEmpty set to true yields Invalid with errorText,
            // and allowEmpty set to false yields Valid.
            if (allowEmpty) Invalid(errorMessage = errorText) else Valid()
        }
    }
}

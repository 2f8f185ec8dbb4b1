/*
 * Fails a field with the given message when its text matches the e-mail stored in the current user
 * data, and passes otherwise.
 */
package app.changeemail

import datastore.AppDataStore
import validation.Invalid
import validation.ValidationResult
import validation.ValidationResults
import validation.ValidationRule

class SameEmailValidator(
    val viewModel: ChangeEmailViewModel,
    val message: String
) : ValidationRule<Any?> {
  // Rejects an address equal to the current user's e-mail.
  override fun validate(value: Any?): ValidationResult {
    // A null value also fails when no e-mail is stored, since null equals null.
    return if (value as String? == (viewModel.dataStore as AppDataStore).userDataFlow.value?.email) {
      Invalid(false, message)
    } else ValidationResults.valid(true)
  }
}

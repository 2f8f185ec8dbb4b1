package app.form

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import util.HelperUtils

/** The TextInputLayout this field sits in, or null. */
internal fun TextView.findTextInputLayout(): TextInputLayout? = HelperUtils.getTextInputLayout(this)

/*
 * The residence form's validation under the names its adapter uses: a rule added to a field
 * validator, validators joined to or removed from the group that enables Save, and the form's
 * field validators.
 */

internal fun validation.FieldValidator.addValidator(rule: validation.ValidationRule<*>) = addRule(rule)

internal fun validation.DisposableContainer.removeValidation(validator: Any?) = remove(validator)

internal fun validation.DisposableContainer.addValidation(validator: Any?) = add(validator)

internal fun validation.DisposableContainer.addValidations(validators: Collection<*>) = addAll(validators)

/** [validator] must hold text when [required]; [error] is shown otherwise. */
internal fun addRequiredValidator(error: String, required: Boolean, validator: validation.FieldValidator) =
    validator.addRule(app.validation.NotBlankValidator(error, required))

/** A bound on the amount: kind 1 the lowest allowed, any other kind the highest (text that is not a number passes). */
@Suppress("UNUSED_PARAMETER")
internal fun MaxValueValidator(required: Boolean, limit: Double, error: String?, kind: Int) =
    app.validation.LimitRule(limit, error, kind)

internal val app.forms.ResidenceForm.validators: List<validation.FieldValidator>
    get() = getValidators()

internal val app.forms.ResidenceForm.monthPaymentValidator: validation.FieldValidator
    get() = monthlyPaymentValidator

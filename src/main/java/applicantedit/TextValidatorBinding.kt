package applicantedit

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import validation.FieldValidationObserver
import validation.FieldValidator

/**
 * validation.bindTextValidator under the argument names the applicant info edit screen passes:
 * [markInitialAsError] true shows the initial text's error at once.
 */
fun TextView.bindTextValidator(
    viewLifeCycleOwner: LifecycleOwner,
    validator: FieldValidator,
    markInitialAsError: Boolean,
): FieldValidationObserver = validation.bindTextValidator(this, viewLifeCycleOwner, validator, markInitialAsError)

/** The binding is active from the moment it is made; this hands the observer back. */
fun FieldValidationObserver.activate(): FieldValidationObserver = this

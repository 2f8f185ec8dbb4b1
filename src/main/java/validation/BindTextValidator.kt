package validation

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference

/**
 * Shows [validator]'s result as the error of this field's TextInputLayout while [owner] is
 * started: after the field loses focus, or at once when [validateNow] is true.
 */
@Suppress("UNCHECKED_CAST")
fun TextView.bindTextValidator(owner: LifecycleOwner, validator: FieldValidator, validateNow: Boolean): FieldValidationObserver {
    // The view is held weakly so the observer, which the lifecycle keeps, does not keep the view
    // alive.
    val weakReference = WeakReference(this)
    val observer = FieldValidationObserver(weakReference, validator)
    owner.lifecycle.addObserver(observer)
    setOnFocusChangeListener(observer)
    // A validator over a MutableLiveData follows the field's text as it is typed.
    (validator.text as? MutableLiveData<Any?>)?.let { text ->
        doAfterTextChanged { editable -> if (text.value?.toString() != editable?.toString()) text.value = editable?.toString() }
    }
    if (validateNow) observer.validateImmediately = true
    return observer
}

@JvmName("bindTextValidatorOf")
fun bindTextValidator(view: TextView, owner: LifecycleOwner, validator: FieldValidator, validateNow: Boolean): FieldValidationObserver =
    view.bindTextValidator(owner, validator, validateNow)

fun TextView.bindValidator(owner: LifecycleOwner, validator: FieldValidator, validateNow: Boolean): FieldValidationObserver =
    bindTextValidator(owner, validator, validateNow)

fun TextView.setValidator(owner: LifecycleOwner, validator: FieldValidator, validateNow: Boolean): FieldValidationObserver =
    bindTextValidator(owner, validator, validateNow)

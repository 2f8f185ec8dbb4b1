/*
 * Shows a field validator's results as the error on the TextInputLayout found for a text view, but
 * holds back invalid results until the field has been focused or submitted. On start it adds
 * itself to the validator's listener lists and subscribes to validationResult. On destroy it
 * undoes both and clears the view reference. Results arrive through onChanged, while losing focus
 * validates the current text directly.
 */
package validation

import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference
import util.HelperUtils

/**
 * Observer инкапсулирует в себя поведение:
 * - состояние valid/invalid для реактивной подсветки
 */
class FieldValidationObserver(
    private val viewRef: WeakReference<TextView>,
    private val validator: FieldValidator,
) : Observer<ValidationResult>, View.OnFocusChangeListener, ConditionsListener, DefaultLifecycleObserver {

    var focused: Boolean = false
    var submitted: Boolean = false
    val mapper: FieldValidator = validator

    /** Set by bindTextValidator to show the field's result at once, before focus or submit. */
    var validateImmediately: Boolean = false
        set(value) {
            field = value
            // Setting true also marks the field focused, so a later invalid result is shown
            // instead of held back.
            if (value) {
                focused = true
                validator.revalidate()
            }
        }


    fun revalidate() {
        focused = true
        val text = validator.text?.value
        validator.validate(text)
    }

    init {
        // Focus that the view already has at construction counts. A cleared reference or an
        // unfocused view leaves focused false.
        viewRef.get()?.hasFocus()?.let { if (it) focused = true }
    }

    override fun onChanged(value: ValidationResult) {
        applyValidation(viewRef.get(), value)
    }

    override fun onConditionsChanged(conditions: Set<*>) {
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Gaining focus only marks the field; validation runs when focus leaves.
        if (hasFocus) {
            focused = true
            return
        }
        val text = validator.text.value
        val result = mapper.validate(text)
        applyValidation(viewRef.get(), result)
    }


    private fun applyValidation(view: TextView?, result: ValidationResult?) {
        // Valid or null results always clear the error, and an invalid one shows only after focus
        // or submit. For example, untouched invalid text shows no error until the field loses
        // focus or submitted is set.
        val shouldApply = result == null || result.isValid() || submitted || focused
        if (!shouldApply) return
        when (result?.isValid()) {
            true -> if (view != null) view.findTextInputLayout()?.error = null
            false -> {
                val message = result?.errorMessage()
                // An invalid result with no message shows the literal text Error.
                if (view != null) view.findTextInputLayout()?.error = message ?: "Error"
            }
            null -> if (view != null) view.findTextInputLayout()?.error = null
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        viewRef.clear()
        (validator.listeners.value as ArrayList<Any>).remove(this)
        (validator.conditionListeners.value as ArrayList<Any>).remove(this)
        validator.validationResult.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        (validator.listeners.value as ArrayList<Any>).add(this)
        (validator.conditionListeners.value as ArrayList<Any>).add(this)
        validator.validationResult.apply {
            // Removing first means each onStart leaves exactly one subscription, which stays until
            // onDestroy removes it.
            removeObserver(this@FieldValidationObserver)
            observeForever(this@FieldValidationObserver)
        }

    }
}

private fun TextView.findTextInputLayout() = HelperUtils.findTextInputLayout(this)

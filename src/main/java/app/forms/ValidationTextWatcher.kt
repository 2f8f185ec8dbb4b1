/*
 * On every edit, validates the whole text and passes the text and any error to updateData. It then
 * sets that error on the optional TextInputLayout. The before and on hooks do nothing.
 */
package app.forms

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import validation.FieldValidator

class ValidationTextWatcher(
        private val fieldValidator: FieldValidator,
        private val inputLayout: TextInputLayout?,
        private val updateData: (String, String?) -> Unit
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        val error = fieldValidator.validate(text).errorMessage()

        updateData(text, error)

        // A null error clears any error the layout is showing.
        inputLayout?.error = error
        fieldValidator.validate(text).errorMessage()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/*
 * Clears an EditText when it gains focus if its text is non-empty and contains any non-digit
 * character. Losing focus never changes the text.
 */
package app.dialog.actions

import android.text.TextUtils
import android.view.View
import android.widget.EditText

class DigitsOnlyFocusListener : View.OnFocusChangeListener {

    private val mode : Int
    private val editText : EditText

    constructor(editText: EditText, mode: Int){
        this.mode = mode;
        this.editText = editText;
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Both modes clear non-numeric text when the field gains focus
        when (mode) {
            // Example: "12a" is cleared on focus, while "123" and "" are kept.
            0 -> if (hasFocus && !TextUtils.isDigitsOnly(editText.text) && editText.text.isNotEmpty()) {
                editText.setText("")
            }
            else -> if (hasFocus && !TextUtils.isDigitsOnly(editText.text) && editText.text.isNotEmpty()) {
                editText.setText("")
            }
        }
    }

}

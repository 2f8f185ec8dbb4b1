package app.bradenix

import android.text.Editable
import android.text.TextWatcher
import com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment

/**
 * Hands the text of one field of the showing request form to the view model, where its validator
 * reads it: kind 1 the name, 2 the phone, 3 the email, any other kind the message.
 */
class BradeNixTextWatcher(private val fragment: BradeNixFragment, private val kind: Int) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val viewModel = fragment.requireViewModel()
        val text = editable.toString()
        when (kind) {
            1 -> viewModel.afternoonResult.postValue(text)
            2 -> viewModel.eveningResult.postValue(text)
            3 -> viewModel.dateResult.postValue(text)
            else -> viewModel.selectedDate.postValue(text)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

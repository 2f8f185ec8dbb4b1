package pinview

import android.text.Editable
import android.text.TextWatcher
import com.chaos.view.PinView

/**
 * Watches a code field: [onComplete] gets the code once every cell is filled, [onChange] runs on
 * each other change that leaves text in it, and [onCleared] when it is emptied.
 */
fun PinView.onComplete(
    onComplete: (String) -> Any?,
    onChange: () -> Unit,
    onCleared: () -> Unit = {},
) {
    val pinView = this
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            when {
                text.isEmpty() -> onCleared()
                text.length >= pinView.itemCount -> onComplete(text)
                else -> onChange()
            }
        }
    })
}

object PinViewHelper {
    fun bindPinView(
        pinView: PinView,
        onComplete: (String) -> Unit,
        onChange: () -> Unit,
        onCleared: () -> Unit,
    ) = pinView.onComplete(onComplete, onChange, onCleared)
}

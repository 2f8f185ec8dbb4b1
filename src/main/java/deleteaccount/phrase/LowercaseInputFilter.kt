package deleteaccount.phrase

import android.text.InputFilter
import android.text.Spanned

/**
 * Each edit is replaced by its whole source in lowercase, so the field never keeps uppercase
 * letters.
 */
class LowercaseInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence = source.toString().lowercase()
}

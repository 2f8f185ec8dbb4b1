package deleteaccount.phrase

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

/**
 * Each edit is replaced by its edited range in lowercase, so the field never keeps uppercase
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
    ): CharSequence {
        val edited = source.subSequence(start, end)
        val lowered = edited.toString().lowercase()
        if (edited is Spanned && lowered.length == edited.length) {
            val out = SpannableString(lowered)
            TextUtils.copySpansFrom(edited, 0, edited.length, null, out, 0)
            return out
        }
        return lowered
    }
}

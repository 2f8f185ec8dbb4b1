/*
 * Rejects any edit whose resulting text would not fully match the regex, by applying the edit to a
 * copy of the field's text first.
 */
package com.mobile.whitelabel.utils.common.filtering

import android.text.InputFilter
import android.text.Spanned

class DigitsInputFilter(val regex: Regex) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int, end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        dest?.let {
            val destination = StringBuilder(dest)
            destination.replace(dstart, dend, source?.subSequence(start, end).toString())
            if (!regex.matches(destination.toString())) {
                // Returning empty drops the edit, e.g. with a digits regex, "12" plus "a" is
                // refused.
                return ""
            }
        }
        // Null keeps the edit as typed.
        return null
    }
}
